/*
 * Lets a user type a subject and a message and send one kind of notification through the shared
 * RenleTo session held in Newlogin.preg; glbObj.Intent_feature chooses the kind. onCreate restarts
 * the app if that session is missing, and then shows only the send button for the current feature.
 * Each send button first stores the date, epoch and text on glbObj through
 * set_notification_fields. It then starts an AsyncTask that shows a progress dialog, calls one
 * RenleTo send method on a background thread, and returns "Success", "Error" or, for the five
 * feature tasks, an empty string. Messages are set as toastBox and toastMsg on preg.log and handed
 * to preg.error.handleError on the UI thread.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import renleto.RenleTo;

public class Send_Notification extends AppCompatActivity {

	EditText sub_edit;
	EditText msg_edt;
	/**
	 * Copied from Newlogin.preg when the class loads. onCreate copies it again, since the static
	 * may have been null or replaced by then.
	 */
	public static RenleTo preg = Newlogin.preg;

	Button send_noti;
	Button  view_noti;
	Button fees_pend;
	Button fees_paid;
	Button exam;
	Button salary;
	Button attnd;
	TextView tx;
	TextView tx2;

	protected void onCreate(Bundle savedInstanceState) {

		// If the session is missing, restart1 ends the process with System.exit, so nothing below
		// runs in that case, including the Newlogin.preg dereference just after.
		preg= Newlogin.preg;
		if (preg == null || Newlogin.preg== null){
			restart1(0);
		}
		// Cleared on entry; this class sets it to true only right before it starts another
		// activity or restarts the app.
		Newlogin.preg.log.dont_disconnect = false;

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send__notification);
		sub_edit = (EditText) findViewById(R.id.edit_sub);
		msg_edt = (EditText) findViewById(R.id.edit_noti);
		send_noti = (Button) findViewById(R.id.send_noti);
		view_noti = (Button) findViewById(R.id.view_noti);
		fees_pend = (Button) findViewById(R.id.send_fespend);
		fees_paid = (Button) findViewById(R.id.send_fespaid);
		attnd = (Button) findViewById(R.id.send_attd);
		exam = (Button) findViewById(R.id.send_exam);
       salary =(Button)findViewById(R.id.send_slry);
		tx = (TextView) findViewById(R.id.lable3);
		// Both labels show the glbObj values as they stand when the screen opens and are not
		// refreshed later.
		tx.setText(preg.glbObj.noti_type);
		tx2 = (TextView) findViewById(R.id.lable5);
		tx2.setText(preg.glbObj.to_astud);

		// Intent_feature must be non-null, since equals is called on it. The strings differ, so at
		// most one of these blocks runs. INVISIBLE hides a button but keeps its space, so the
		// layout does not shift. view_noti is never hidden.
		if (preg.glbObj.Intent_feature.equals("exam_noti")){
			send_noti.setVisibility(View.INVISIBLE);
			fees_pend.setVisibility(View.INVISIBLE);
			fees_paid.setVisibility(View.INVISIBLE);
			salary.setVisibility(View.INVISIBLE);
			attnd.setVisibility(View.INVISIBLE);
			exam.setVisibility(View.VISIBLE);
		}


		if (preg.glbObj.Intent_feature.equals("salary_noti")){
			send_noti.setVisibility(View.INVISIBLE);
			fees_pend.setVisibility(View.INVISIBLE);
			fees_paid.setVisibility(View.INVISIBLE);
			exam.setVisibility(View.INVISIBLE);
			attnd.setVisibility(View.INVISIBLE);

		}

		if (preg.glbObj.Intent_feature.equals("fees_paid")){
			send_noti.setVisibility(View.INVISIBLE);
			fees_pend.setVisibility(View.INVISIBLE);
			exam.setVisibility(View.INVISIBLE);
			attnd.setVisibility(View.INVISIBLE);
			salary.setVisibility(View.INVISIBLE);
			fees_paid.setVisibility(View.VISIBLE);
		}

		if (preg.glbObj.Intent_feature.equals("fees_pending")){
			send_noti.setVisibility(View.INVISIBLE);
			exam.setVisibility(View.INVISIBLE);
			attnd.setVisibility(View.INVISIBLE);
			fees_paid.setVisibility(View.INVISIBLE);
			salary.setVisibility(View.INVISIBLE);
			fees_pend.setVisibility(View.VISIBLE);
		}
		if (preg.glbObj.Intent_feature.equals("attend_noti")){
			send_noti.setVisibility(View.INVISIBLE);
			fees_pend.setVisibility(View.INVISIBLE);
			fees_paid.setVisibility(View.INVISIBLE);
			salary.setVisibility(View.INVISIBLE);
			exam.setVisibility(View.INVISIBLE);
			attnd.setVisibility(View.VISIBLE);
		}

		if (preg.glbObj.Intent_feature.equals("noti")){
			exam.setVisibility(View.INVISIBLE);
			fees_pend.setVisibility(View.INVISIBLE);
			fees_paid.setVisibility(View.INVISIBLE);
			attnd.setVisibility(View.INVISIBLE);
			salary.setVisibility(View.INVISIBLE);
			send_noti.setVisibility(View.VISIBLE);

		}


		send_noti.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// When the server date and the device date disagree, the send stops before any
				// field is stored or any task is started.
				if(!preg.check_server_date_and_system_date())
				{

					preg.log.toastBox = true;
					preg.log.toastMsg = "Incorrect System Date , Please set the Correct Date";
					preg.error.handleError(view.getContext());
					return;
				}


				// The fields are stored on the UI thread before execute, so the background send
				// reads the values captured at the moment of the click.
				set_notification_fields();
				new AsyncTasksendnotification().execute();

			}
		});

		view_noti.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Set to true before startActivity, in the same way as onBackPressed and restart1.
				preg.log.dont_disconnect = true;
				Intent i = new Intent(Send_Notification.this, New_View_Send_Notification.class);
				// NEW_TASK with CLEAR_TASK removes this activity from the task, so Back from the
				// next screen does not return here.
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(i);


			}
		});

		fees_paid.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {


				set_notification_fields();
				new AsyncTaskfeespaidsendnotification().execute();

			}
		});

		fees_pend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				set_notification_fields();
				new AsyncTaskfeespendingsendnotification().execute();
			}
		});

		exam.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				set_notification_fields();
				new AsyncTaskexamsendnotification().execute();
			}
		});

		salary.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				set_notification_fields();
				new AsyncTasksalarysendnotification().execute();

			}
		});
		attnd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				set_notification_fields();
				new AsyncTaskattendancesendnotification().execute();
			}
		});


	}



	/**
	 * Schedules SplashScreen to start d milliseconds from now and then kills the process. The
	 * alarm is held by the system AlarmManager, so it still fires after System.exit. RTC uses
	 * wall-clock time and does not wake a sleeping device. onCreate calls this with 0, so the
	 * relaunch is due at once.
	 */
	public void restart1(int d) {
		if (preg != null) {
			preg.log.dont_disconnect = true;
		}
		Intent i = new Intent(Send_Notification.this, SplashScreen.class);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, i, 0);
		AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		mgr.set(AlarmManager.RTC, System.currentTimeMillis() + d, pendingIntent);
		// Exit status 2. System.exit does not return, so callers never continue past restart1.
		System.exit(2);
	}


	/**
	 * The epoch milliseconds, the local yyyy-MM-dd date and the typed subject and message are
	 * stored on glbObj before a send task starts, because the sends read them from there. The
	 * date uses the device's default time zone.
	 */
	void set_notification_fields() {
		preg.glbObj.nepoch = "" + new Date().getTime();
		preg.glbObj.notification_date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
		preg.glbObj.noti_subject_cur = sub_edit.getText().toString();
		preg.glbObj.noti_message_cur = msg_edt.getText().toString();
	}

	/**
	 * Runs on the background thread. Returns "Error" when the subject or message is empty or
	 * when the send throws IOException. Otherwise returns "Success".
	 */
	public String send_notification(){

		// The check rereads the edit fields, not glbObj. The toast set here is reported later,
		// when onPostExecute passes it to handleError.
		if (sub_edit.getText().toString().isEmpty()||msg_edt.getText().toString().isEmpty()){
			preg.log.toastBox = true;
			preg.log.toastMsg = "Please Fill The Feild";
			return "Error";
		} else {
			try {

				preg.send_g_notification();
			} catch (IOException e) {
				e.printStackTrace();
				preg.log.toastBox = true;
				preg.log.toastMsg = "Notification could not be sent, please try again";
				return "Error";
			}
			return "Success";
		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called. Instead, Notification_Main_Screen starts in a cleared
		// task, which removes this screen.
		preg.log.dont_disconnect = true;
		Intent i = new Intent(Send_Notification.this, Notification_Main_Screen.class);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
	}


	/**
	 * Task for the general notification. Its result comes from send_notification, so it is only
	 * ever "Success" or "Error".
	 */
	class AsyncTasksendnotification extends AsyncTask<String, String, String> {

		ProgressDialog progressDialog;

		@Override
		protected String doInBackground(String... strings) {
			// The priority is 10 + (-1) = 9, one step more favourable than the standard background
			// level.
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
			return send_notification();
		}

		@Override
		protected void onPostExecute(String s) {
			// The dialog is closed first, whatever the result.
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}


			if (s.equalsIgnoreCase("Success")) {
				preg.log.toastBox = true;
				preg.log.toastMsg = "Notification Successfully Sent!!";
				preg.error.handleError(Send_Notification.this);

				// The inputs are cleared only after a successful send, so a failed send leaves the
				// text in place for another try.
				sub_edit.setText("");
				msg_edt.setText("");
			} else if (s.equalsIgnoreCase("Error")) {
				preg.error.handleError(Send_Notification.this);
			}

		}

		@Override
		protected void onPreExecute() {

			// onPreExecute runs on the UI thread before doInBackground, so the dialog is showing
			// for the whole send.
			progressDialog = ProgressDialog.show(Send_Notification.this, "Please wait we are Sending Notification ", "loading.. ");

		}

	}

	/**
	 * Fees-paid task. A true result from send_fees_paid_notification gives "Success". An
	 * IOException gives "Error" with the toast already set. A false result gives an empty string.
	 */
	class AsyncTaskfeespaidsendnotification extends AsyncTask<String, String, String> {

		ProgressDialog progressDialog;

		@Override
		protected String doInBackground(String... strings) {
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
			try {
				if (preg.send_fees_paid_notification()) return "Success";
			} catch (IOException e) {
				e.printStackTrace();
				preg.log.toastBox = true;
				preg.log.toastMsg = "Notification could not be sent, please try again";
				return "Error";
			}
			// An empty result matches neither branch of onPostExecute, so only the dialog closes
			// and no message is reported.
			return "";
		}

		@Override
		protected void onPostExecute(String s) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}



			// async_on on preg.log is set back to false when the task ends, before any message is
			// handed on.
			preg.log.async_on = false;
			if (s.equalsIgnoreCase("Success")) {

				preg.log.toastBox = true;
				preg.log.toastMsg = "Notification Successfully Sent!!";
				preg.error.handleError(Send_Notification.this);

			} else if (s.equalsIgnoreCase("Error")) {
				// The toast for this path was already set in doInBackground, so only handleError
				// is needed here.
				preg.error.handleError(Send_Notification.this);
			}

		}

		@Override
		protected void onPreExecute() {

			progressDialog = ProgressDialog.show(Send_Notification.this, "Please wait we are Sending Notification ", "loading.. ");

		}

	}

	/**
	 * Same flow as the fees-paid task, with send_fees_pending_notification deciding the result.
	 */
	class AsyncTaskfeespendingsendnotification extends AsyncTask<String, String, String> {

		ProgressDialog progressDialog;

		@Override
		protected String doInBackground(String... strings) {
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
			try {
				if (preg.send_fees_pending_notification()) return "Success";
			} catch (IOException e) {
				e.printStackTrace();
				preg.log.toastBox = true;
				preg.log.toastMsg = "Notification could not be sent, please try again";
				return "Error";
			}
			// A false result from the send ends here with an empty string, which onPostExecute
			// ignores apart from closing the dialog.
			return "";
		}

		@Override
		protected void onPostExecute(String s) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}



			preg.log.async_on = false;
			if (s.equalsIgnoreCase("Success")) {
				preg.log.toastBox = true;
				preg.log.toastMsg = "Notification Successfully Sent!!";
				preg.error.handleError(Send_Notification.this);

			} else if (s.equalsIgnoreCase("Error")) {
				preg.error.handleError(Send_Notification.this);
			}

		}

		@Override
		protected void onPreExecute() {

			progressDialog = ProgressDialog.show(Send_Notification.this, "Please wait we are Sending Notification ", "loading.. ");

		}

	}

	/**
	 * Same flow as the fees-paid task, with send_compeleted_exam_notification deciding the result.
	 */
	class AsyncTaskexamsendnotification extends AsyncTask<String, String, String> {

		ProgressDialog progressDialog;

		@Override
		protected String doInBackground(String... strings) {
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
			try {
				if (preg.send_compeleted_exam_notification()) return "Success";
			} catch (IOException e) {
				e.printStackTrace();
				preg.log.toastBox = true;
				preg.log.toastMsg = "Notification could not be sent, please try again";
				return "Error";
			}
			return "";
		}

		@Override
		protected void onPostExecute(String s) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}



			preg.log.async_on = false;
			if (s.equalsIgnoreCase("Success")) {
				preg.log.toastBox = true;
				preg.log.toastMsg = "Notification Successfully Sent!!";
				preg.error.handleError(Send_Notification.this);

			} else if (s.equalsIgnoreCase("Error")) {
				preg.error.handleError(Send_Notification.this);
			}

		}

		@Override
		protected void onPreExecute() {

			progressDialog = ProgressDialog.show(Send_Notification.this, "Please wait we are Sending Notification ", "loading.. ");

		}

	}

	/**
	 * Same flow as the fees-paid task, with send_salary_notification deciding the result.
	 */
	class AsyncTasksalarysendnotification extends AsyncTask<String, String, String> {

		ProgressDialog progressDialog;

		@Override
		protected String doInBackground(String... strings) {
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
			try {
				if (preg.send_salary_notification()) return "Success";
			} catch (IOException e) {
				e.printStackTrace();
				preg.log.toastBox = true;
				preg.log.toastMsg = "Notification could not be sent, please try again";
				return "Error";
			}
			return "";
		}

		@Override
		protected void onPostExecute(String s) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}



			preg.log.async_on = false;
			if (s.equalsIgnoreCase("Success")) {
				preg.log.toastBox = true;
				preg.log.toastMsg = "Notification Successfully Sent!!";
				preg.error.handleError(Send_Notification.this);

			} else if (s.equalsIgnoreCase("Error")) {
				preg.error.handleError(Send_Notification.this);
			}

		}

		@Override
		protected void onPreExecute() {

			progressDialog = ProgressDialog.show(Send_Notification.this, "Please wait we are Sending Notification ", "loading.. ");

		}

	}

	/**
	 * Same flow as the fees-paid task, with send_attendance_notification deciding the result.
	 */
	class AsyncTaskattendancesendnotification extends AsyncTask<String, String, String> {

		ProgressDialog progressDialog;

		@Override
		protected String doInBackground(String... strings) {
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
			try {
				if (preg.send_attendance_notification()) return "Success";
			} catch (IOException e) {
				e.printStackTrace();
				preg.log.toastBox = true;
				preg.log.toastMsg = "Notification could not be sent, please try again";
				return "Error";
			}
			return "";
		}

		@Override
		protected void onPostExecute(String s) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}



			// Cleared before the result is checked, so it is false again for every outcome,
			// including the empty one.
			preg.log.async_on = false;
			if (s.equalsIgnoreCase("Success")) {
				preg.log.toastBox = true;
				preg.log.toastMsg = "Notification Successfully Sent!!";
				preg.error.handleError(Send_Notification.this);

			} else if (s.equalsIgnoreCase("Error")) {
				preg.error.handleError(Send_Notification.this);
			}

		}

		@Override
		protected void onPreExecute() {

			// The same dialog text is used by all six tasks, so the user cannot tell from it which
			// kind of notification is being sent.
			progressDialog = ProgressDialog.show(Send_Notification.this, "Please wait we are Sending Notification ", "loading.. ");

		}

	}
}
