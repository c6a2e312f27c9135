package il.ac.lorvitro.cs.s2a.examples.memoryGame.classes;

import il.ac.lorvitro.cs.s2a.examples.memoryGame.aspects.MSDAspectMatch;
import il.ac.lorvitro.cs.s2a.examples.memoryGame.aspects.MSDAspectFlipUp;
import il.ac.lorvitro.cs.s2a.examples.memoryGame.aspects.MSDCoordinatorAspect;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The memory game's board, the "MemoryPanel" lifeline of its scenarios: one panel of face-down
 * cards in pairs. What a card does on a click is the scenarios' play-out: the coordinator has the
 * panel flip cards up and down and beep. The monitored join points are woven by hand, as in the
 * other examples: after each, the scenario advice, then the coordinator's.
 */
public class MemoryPanel extends JPanel {
  private static final long serialVersionUID = 1L;
  private static final String[] DESCRIPTIONS = { "A", "B", "C", "D", "E", "F" };
  private static final Color[] COLORS = { Color.RED, Color.BLUE, new Color(0, 128, 0), Color.MAGENTA,
      Color.ORANGE, Color.DARK_GRAY };
  // Pair of each position, row by row on the 3x4 board.
  private static final int[] LAYOUT = { 0, 1, 2, 3, 4, 5, 1, 0, 3, 2, 5, 4 };

  private static final JoinPoint.StaticPart SOUND_BEEP_EXECUTION;
  private static final JoinPoint.StaticPart FLIP_UP_CALL;
  private static final JoinPoint.StaticPart FLIP_DOWN_CALL;
  static {
    Factory factory = new Factory("MemoryPanel.java", MemoryPanel.class);
    SOUND_BEEP_EXECUTION = factory.makeSJP("method-execution", factory.makeMethodSig("1", "soundBeep",
        "il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryPanel", "", "", "", "void"), 0);
    FLIP_UP_CALL = factory.makeSJP("method-call", factory.makeMethodSig("1", "flipUp",
        "il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard", "", "", "", "void"), 0);
    FLIP_DOWN_CALL = factory.makeSJP("method-call", factory.makeMethodSig("1", "flipDown",
        "il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard", "", "", "", "void"), 0);
  }

  private static MemoryPanel memoryPanel;

  private MemoryPanel() {
    super(new GridLayout(3, 4, 6, 6));
    setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
    for (int pair : LAYOUT) {
      MemoryCard card = new MemoryCard(DESCRIPTIONS[pair], COLORS[pair]);
      card.setPreferredSize(new Dimension(100, 60));
      add(card);
    }
  }

  public static synchronized MemoryPanel getMemoryPanel() {
    if (memoryPanel == null) {
      memoryPanel = new MemoryPanel();
    }
    return memoryPanel;
  }

  public void soundBeep() {
    JoinPoint beepPoint = Factory.makeJP(SOUND_BEEP_EXECUTION, this, this);
    try {
      try {
        Toolkit.getDefaultToolkit().beep();
      } finally {
        MSDAspectMatch.aspectOf()
            .ajc$after$il_ac_lorvitro_cs_s2a_examples_memoryGame_aspects_MSDAspectMatch$2$2bfe3729(this);
      }
    } finally {
      MSDCoordinatorAspect.aspectOf()
          .ajc$after$il_ac_lorvitro_cs_s2a_examples_memoryGame_aspects_MSDCoordinatorAspect$1$9bb3fd8a(beepPoint);
    }
  }

  /**
   * The coordinator's way to have the panel flip a card up: the call is the panel's.
   */
  public void WrapperflipUp(MemoryCard card) {
    JoinPoint flipUpPoint = Factory.makeJP(FLIP_UP_CALL, this, card);
    try {
      try {
        try {
          card.flipUp();
        } finally {
          MSDAspectFlipUp.aspectOf()
              .ajc$after$il_ac_lorvitro_cs_s2a_examples_memoryGame_aspects_MSDAspectFlipUp$3$42d0192f(this, card);
        }
      } finally {
        MSDAspectMatch.aspectOf()
            .ajc$after$il_ac_lorvitro_cs_s2a_examples_memoryGame_aspects_MSDAspectMatch$3$42d0192f(this, card);
      }
    } finally {
      MSDCoordinatorAspect.aspectOf()
          .ajc$after$il_ac_lorvitro_cs_s2a_examples_memoryGame_aspects_MSDCoordinatorAspect$1$9bb3fd8a(flipUpPoint);
    }
  }

  /**
   * The coordinator's way to have the panel flip a card down: the call is the panel's.
   */
  public void WrapperflipDown(MemoryCard card) {
    JoinPoint flipDownPoint = Factory.makeJP(FLIP_DOWN_CALL, this, card);
    try {
      try {
        card.flipDown();
      } finally {
        MSDAspectMatch.aspectOf()
            .ajc$after$il_ac_lorvitro_cs_s2a_examples_memoryGame_aspects_MSDAspectMatch$1$9bee3cc8(this, card);
      }
    } finally {
      MSDCoordinatorAspect.aspectOf()
          .ajc$after$il_ac_lorvitro_cs_s2a_examples_memoryGame_aspects_MSDCoordinatorAspect$1$9bb3fd8a(flipDownPoint);
    }
  }

  /**
   * Shows the board in a window.
   */
  public static void main(String[] args) {
    SwingUtilities.invokeLater(() -> {
      JFrame frame = new JFrame("Memory");
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.setContentPane(getMemoryPanel());
      frame.pack();
      frame.setVisible(true);
    });
  }
}
