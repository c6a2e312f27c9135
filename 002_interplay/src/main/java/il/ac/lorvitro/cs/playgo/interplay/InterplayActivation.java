/*
 * When the rhapsodyMain system property names a class, activate loads that class reflectively and
 * runs its static main with an empty argument array on a new thread, so the caller is not blocked.
 */
package il.ac.lorvitro.cs.playgo.interplay;

import java.lang.reflect.Method;

/**
 * Automatic invocation of the generated main program
 *
 */
public class InterplayActivation {
	public static void activate() {
		if(System.getProperty("rhapsodyMain")!=null){
			System.out.println("Connecting to Rhapsody");
			new Thread(new Runnable() {
				public void run() {
					Class rhapsodyMain = null;
					try {
						// A missing class only prints a message and ends the thread, while a
						// missing main method or an exception thrown inside main is rethrown as a
						// RuntimeException on that thread.
						rhapsodyMain = Class.forName(System.getProperty("rhapsodyMain"));
					} catch (ClassNotFoundException e1) {
						System.out.println("Can't find Rhapsody Main class "+System.getProperty("rhapsodyMain")+" Please check the project configuration: Properties->S2A Builder->Inter-Play->Rhapsody Main Class");
						return;
					}
					Method mMethod = null;
					try {
						mMethod = rhapsodyMain.getMethod("main", new Class[]{String[].class});
					} catch (Exception e) {
						throw new RuntimeException("The Rhapsody Main class "+System.getProperty("rhapsodyMain")+" doesn't contain a valid 'main' method. Are you sure that your are addressing the right class?" +
								" Please check the project configuration: Properties->S2A Builder->Inter-Play->Rhapsody Main Class",e);
					} 
					try {
						mMethod.invoke(null, new Object[]{new String[]{}});
					} catch (Throwable e) {
						e.printStackTrace();
						throw new RuntimeException("Exception in the Rhapsody generated code:",e);
					} 
				};
			}).start();

		}

	}
}
