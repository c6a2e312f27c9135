/*
 * Displays event rows in a JTable and passes a double-click or Enter on a selected row to one
 * registered ActionListener. It records the selected row first, so the listener can read it
 * through getSelectedEventKey. Column names and the row-filling loop both depend on
 * Constants.COULMN_COUNT.
 */
package il.ac.lorvitro.cs.s2a.runtime.lib;

import il.ac.lorvitro.cs.s2a.runtime.Constants;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JTable;

public class EnabledEventsTable extends JTable {

	/**
	 * There is only one listener: addActionListener replaces it, and input is ignored while it is
	 * null.
	 */
	ActionListener al;

	/**
	 * Holds the view row index, set just before the listener fires.
	 */
	int selectedEventKey;

	public EnabledEventsTable(Vector<Object[]> enabledEvents) {
		EnabledEventsTableModel model = new EnabledEventsTableModel(enabledEvents.size(),
				getCoulmnNames());
		setModel(model);

		// Each row array must have at least COULMN_COUNT entries. Column 0 gets the row index, for
		// example 2 for the third row.
		for (int i = 0; i < enabledEvents.size(); i++) {
			Object[] obj = enabledEvents.elementAt(i);
			for (int j = 0; j < Constants.COULMN_COUNT; j++) {
				if (j == Constants.EVENT_KEY_COULMN_INDEX)
					model.setValueAt(i, i, j);// the first cell to hold the index
												// of the event
				else
					model.setValueAt(obj[j], i, j);
			}
		}

		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent me) {
				// Clicks with no row selected, or before a listener is registered, do nothing.
				if (al == null || getSelectedRow() < 0) {
					return;
				}
				Object[] ob = new Object[getColumnCount()];
				for (int i = 0; i < getColumnCount(); i++)
					ob[i] = getModel().getValueAt(getSelectedRow(), i);

				// The first click of a double-click has already selected the row, so
				// getSelectedRow points at the clicked event.
				if (me.getClickCount() == 2) {
					System.out.println("Sending ACTION_PERFORMED to ActionListener");
					setSelectedEventKey();
					al.actionPerformed(new ActionEvent(this,
							ActionEvent.ACTION_PERFORMED, ob[0].toString()));
					me.consume();// consume mouse click
				}
			}
		});

		addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent ke) {
				if (al == null || getSelectedRow() < 0) {
					return;
				}
				Object[] ob = new Object[getColumnCount()];
				for (int i = 0; i < getColumnCount(); i++)
					ob[i] = getModel().getValueAt(getSelectedRow(), i);

				// Consuming Enter stops JTable's own Enter binding from moving the selection to
				// the next row.
				if (ke.getKeyCode() == KeyEvent.VK_ENTER) {
					System.out.println("Sending ACTION_PERFORMED to ActionListener");
					setSelectedEventKey();
					al.actionPerformed(new ActionEvent(this,
							ActionEvent.ACTION_PERFORMED, ob[0].toString()));
					ke.consume();
				}
			}
		});

		Color color = new Color(0, 0, 255);
		getTableHeader().setForeground(color);
		getTableHeader().setFont(new Font("Dialog", Font.BOLD, 13));

	}

	public void addActionListener(ActionListener al) {
		this.al = al;
	}

	private void setSelectedEventKey() {
		selectedEventKey = getSelectedRow();
	}

	public int getSelectedEventKey() {
		return selectedEventKey;
	}

	/**
	 * Writes indexes 0 to 4, so COULMN_COUNT below 5 throws ArrayIndexOutOfBoundsException.
	 */
	private static String[] getCoulmnNames() {

		String[] columnNames = new String[Constants.COULMN_COUNT];

		columnNames[0] = "#";

		columnNames[1] = "Source";
		columnNames[2] = "Target";
		columnNames[3] = "Method";
		columnNames[4] = "Arguments";

		return columnNames;
	}
}
