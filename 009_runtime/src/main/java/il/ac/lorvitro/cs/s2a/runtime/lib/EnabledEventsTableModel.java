package il.ac.lorvitro.cs.s2a.runtime.lib;

import javax.swing.table.DefaultTableModel;

/**
 * The enabled-events table's rows. Cells are not editable, so a double click selects a row rather
 * than opening an editor.
 */
public class EnabledEventsTableModel extends DefaultTableModel {

	private static final long serialVersionUID = 1L;

	public EnabledEventsTableModel(int rowCount, String[] columnNames) {
		super(columnNames, rowCount);
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}
}
