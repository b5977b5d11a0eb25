/*
 * Background task that keeps its first TrueGuideLibrary argument and prints a fixed "Executed"
 * result to standard output once it finishes.
 */
package lanbebex;

import android.os.AsyncTask;

import trueguidelibrary.TrueGuideLibrary;

public class LanbeBex extends AsyncTask<TrueGuideLibrary, Boolean, String> {
	
	TrueGuideLibrary log;
	int index = 0;
	String msg = "";
	@Override
	protected String doInBackground(TrueGuideLibrary... params) {
		// Throws ArrayIndexOutOfBoundsException if the task is started with no arguments.
		log = params[0];
		
		
		return "Executed";
		
}
	@Override 
    protected void onPostExecute(String res) {    	  
		
		 System.out.println("Image pushed--->"+res);
		
		
	 } 
	
 
	 @Override
	 protected void onPreExecute() {
	 }

	 @Override 
	 protected void onProgressUpdate(Boolean... values) {
		 
		 System.out.println("Single Job Process--->"+values[0]);
   	 }


}
