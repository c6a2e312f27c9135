/*
 * Shows the given events in an EnabledEventsTable inside a modal dialog. It records the event the
 * user activates, then hides itself. The constructor blocks until then, so getSelectedEvent can be
 * read right after construction.
 */
package il.ac.lorvitro.cs.s2a.runtime.lib;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JScrollPane;

public class EnabledEventsDialog extends JDialog{

	private MSDMethod selectedEvent;

	private EnabledEventsTable enabledEventsTable;
	
	private HashMap<Integer, MSDMethod> eventsMap = new HashMap<>();
	
	public EnabledEventsDialog(MSDMethodSet events){
		
		
		// Modality must be set before setVisible(true) at the end so that call blocks until
		// hidePane or a close.
		setModal(true);
		Vector<Object[]> enabledEvents = new Vector<>();
		// The map key is the row index, which is what the table reports through
		// getSelectedEventKey.
		int i = 0;
		for (MSDMethod ee : events) {
			eventsMap.put(i, ee);
			enabledEvents.add(createEventObject(ee, i));
			i++;
		}
		
		enabledEventsTable = new EnabledEventsTable(enabledEvents);
		
		enabledEventsTable.addActionListener(new ActionListener(){
		
			
			
			@Override
			public void actionPerformed(ActionEvent ae) {
				System.out.println("test");
				// Closing the window without activating a row leaves selectedEvent null.
				selectedEvent = eventsMap.get(enabledEventsTable.getSelectedEventKey());
				hidePane();
			}

		});
		
		JScrollPane jsp = new JScrollPane();
		jsp.getViewport().add(enabledEventsTable);

		this.add(jsp);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setSize(900,300);
		setLocationByPlatform(true);
		
		this.setVisible(true);
		
	}
	
	 private void hidePane() {		     
			try {
				setVisible(false);
			} catch (Throwable e) {
				e.printStackTrace();
			}
	
	 }
	 
	 public MSDMethod getSelectedEvent(){
		 return selectedEvent;
	 }
	 
		/**
		 * Builds one row as key, "name : type" for source and target, message name and arguments
		 * text. If either instance is null or lacks getName, both names become blank.
		 */
		private Object[] createEventObject(MSDMethod event, int key) {
			String arguments = null;
			String sourceName = null;
			String targetName = null;
			try {
				Method sourceMethod = event.sourceInstance.getClass().getMethod("getName");
				sourceName = (String) (sourceMethod).invoke(event.sourceInstance, null);
				Method targetMethod = event.targetInstance.getClass().getMethod("getName");
				targetName = (String) (targetMethod).invoke(event.targetInstance, null);
			} catch (Exception e) {
				e.printStackTrace();
				sourceName = "";
				targetName = "";
			}
			String sourceType = event.getSourceInstanceType();
			String targetType = event.getTargetInstanceType();
			String source = sourceName + " : " + sourceType;
			String target = targetName + " : " + targetType;
			String method = event.getMessageName();
			if (event.args != null)
				arguments = event.args.toString();
			else
				arguments = "";

			// The table overwrites this key cell with the row index.
			Object[] data = { key + "", source, target, method, arguments };
			return data;
		}
	
	
}
