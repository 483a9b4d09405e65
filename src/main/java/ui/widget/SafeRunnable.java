/*
 * Runs execute and catches and prints any Exception, so it never escapes run.
 */
package ui.widget;

public abstract class SafeRunnable implements Runnable {

	@Override
	public final void run() {
		try{
			execute();
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	public abstract void execute();

}
