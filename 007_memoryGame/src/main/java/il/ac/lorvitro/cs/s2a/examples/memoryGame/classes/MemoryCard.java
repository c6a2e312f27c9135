/*
 * A Swing card that paints itself face up in its own colour with its description, or face down in
 * light grey, and matches another card by description and colour. Executions of reDraw and
 * mouseClicked are reported to three scenario aspects. Each call builds a join point from static
 * parts prepared once in the static block, then runs the flip-up, redraw and coordinator
 * after-advice in nested finally blocks, so all three run in that order even if an earlier step
 * throws. The faceUp flag is shared by flipUp, paint and the flipDown timer thread.
 */
package il.ac.lorvitro.cs.s2a.examples.memoryGame.classes;

import il.ac.lorvitro.cs.s2a.examples.memoryGame.aspects.MSDAspectFlipUp;
import il.ac.lorvitro.cs.s2a.examples.memoryGame.aspects.MSDAspectReDraw;
import il.ac.lorvitro.cs.s2a.examples.memoryGame.aspects.MSDCoordinatorAspect;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JComponent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MemoryCard extends JComponent implements MouseListener {
  private static final long serialVersionUID = 1L;
  private String description;
  private Color color;
  public boolean faceUp;

  // static join point descriptions of the monitored executions
  private static final JoinPoint.StaticPart REDRAW_EXECUTION;
  private static final JoinPoint.StaticPart MOUSE_CLICKED_EXECUTION;
  static {
    Factory factory = new Factory("MemoryCard.java", MemoryCard.class);
    // Built once, so each reDraw call only creates a fresh dynamic join point over this shared
    // static part.
    REDRAW_EXECUTION = factory.makeSJP("method-execution", factory.makeMethodSig("1", "reDraw",
        "il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard", "", "", "", "void"), 40);
    MOUSE_CLICKED_EXECUTION = factory.makeSJP("method-execution", factory.makeMethodSig("1", "mouseClicked",
        "il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard", "java.awt.event.MouseEvent:", "e:", "",
        "void"), 44);
  }

  public void test() {
  }

  public MemoryCard(String description, Color color) {
    this.description = description;
    this.color = color;
    faceUp = false;
    // The card listens to its own clicks, so mouseClicked runs for every click on it.
    addMouseListener(this);
  }

  public void flipUp() {
    faceUp = true;
  }

  public void rePaint() {
    // Only requests a repaint with no delay; paint itself runs later on the Swing event thread.
    repaint(0);
  }

  public void reDraw() {
    // The join point names this card as both the executing object and the target.
    JoinPoint reDrawPoint = Factory.makeJP(REDRAW_EXECUTION, this, this);
    // the aspects are told after the execution, the coordinator last
    try {
      try {
        try {
          this.rePaint();
        } finally {
          MSDAspectFlipUp.aspectOf()
              .ajc$after$il_ac_lorvitro_cs_s2a_examples_memoryGame_aspects_MSDAspectFlipUp$1$474fd447(this);
        }
      } finally {
        MSDAspectReDraw.aspectOf()
            .ajc$after$il_ac_lorvitro_cs_s2a_examples_memoryGame_aspects_MSDAspectReDraw$1$474fd447(this);
      }
    } finally {
      // The coordinator gets the join point rather than the card, and being in the outermost
      // finally it runs last, even if rePaint or inner advice throws.
      MSDCoordinatorAspect.aspectOf()
          .ajc$after$il_ac_lorvitro_cs_s2a_examples_memoryGame_aspects_MSDCoordinatorAspect$1$9bb3fd8a(reDrawPoint);
    }
  }

  public void mouseClicked(MouseEvent e) {
    // This join point also carries the mouse event as its single argument.
    JoinPoint clickPoint = Factory.makeJP(MOUSE_CLICKED_EXECUTION, this, this, e);
    // the click itself does nothing: the scenarios, told after it, decide what follows
    try {
      try {
        MSDAspectFlipUp.aspectOf()
            .ajc$after$il_ac_lorvitro_cs_s2a_examples_memoryGame_aspects_MSDAspectFlipUp$2$6bb6408e(this);
      } finally {
        MSDAspectReDraw.aspectOf()
            .ajc$after$il_ac_lorvitro_cs_s2a_examples_memoryGame_aspects_MSDAspectReDraw$2$6bb6408e(this);
      }
    } finally {
      MSDCoordinatorAspect.aspectOf()
          .ajc$after$il_ac_lorvitro_cs_s2a_examples_memoryGame_aspects_MSDCoordinatorAspect$1$9bb3fd8a(clickPoint);
    }
  }

  public void mouseEntered(MouseEvent e) {
  }

  public void mouseExited(MouseEvent e) {
  }

  public void mousePressed(MouseEvent e) {
  }

  public void mouseReleased(MouseEvent e) {
  }

  private String getDescription() {
    return description;
  }

  private Color getColor() {
    return color;
  }

  public boolean isFaceUp() {
    return faceUp;
  }

  public boolean match(MemoryCard testCard) {
    // Both description and colour must be equal, so a card always matches itself; a null testCard
    // throws a NullPointerException.
    if ( testCard.getDescription().equals(description)
        && testCard.getColor().equals(color)) {
      return true;
    }
    else {
      return false;
    }
  }

  public void paint(Graphics g) {
    if (faceUp) {
      // The background goes first so the description text is drawn on top of it.
      paintBackground(g, color);
      paintDescription(g);
    }
    else {
      paintBackground(g, Color.LIGHT_GRAY);
    }
  }

  private void paintBackground(Graphics g, Color c) {
    g.setColor(c);
    // For a 100x150 card the rectangle starts at (2,2) with size 97x147, so its right edge is at x
    // 99, one pixel inside the component, with 20-pixel corner arcs.
    g.fillRoundRect(2, 2, getWidth() - 1 - 2, getHeight() - 1 - 2, 20, 20);
    g.setColor(Color.black);
    g.drawRoundRect(2, 2, getWidth() - 1 - 2, getHeight() - 1 - 2, 20, 20);
  }

  private void paintDescription(Graphics g) {
    g.setColor(Color.white);
    g.setFont(new Font("Arial", Font.BOLD, 24));
    // The baseline sits 5 pixels below the middle, e.g. y 80 on a 150-pixel-high card.
    g.drawString(description, 10, getHeight() / 2 + 5);
  }

  //this method assumes the player has already been successful
  //flipping up more than one card and now should take a look
  public void flipDown() {
    // A daemon timer does not keep the program alive; each call makes its own timer.
    final Timer timer = new Timer(true);
    timer.schedule(new TimerTask() {
          public void run() {
            // Runs once on the timer's thread after 800 ms, then cancels that timer so its thread
            // ends.
            faceUp = false;
            repaint(0);
            timer.cancel();
          }
        }, 800);
  }
}
