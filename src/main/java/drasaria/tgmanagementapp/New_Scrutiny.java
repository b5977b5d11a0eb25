/*
 * Lets the user pick a date and open one of several report screens, each loaded by a background
 * task that calls methods on the shared RenleTo object held in preg. A click handler writes the
 * chosen date into glbObj.sysDate, a tag into glbObj.feature and 0 into preg.log.error_code, then
 * starts an AsyncTask. The task's doInBackground runs its calls in a fixed order and stops at the
 * first one that leaves error_code non-zero, storing a message in preg.log. onPostExecute then
 * either passes the failure to preg.error.handleError or sets dont_disconnect and opens the
 * matching Generate_ screen in a fresh task. onPause calls disconnect_connection on every pause.
 */
package drasaria.tgmanagementapp;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import renleto.RenleTo;

/**
 * Apart from view references, the activity's only own state is date_str. The tasks leave their
 * results in preg instead of passing them to the next screen, and none of the Intents built here
 * carries extras.
 */
public class New_Scrutiny extends AppCompatActivity{
	
	/**
	 * Static, and assigned once when the class is initialised, to whatever object Newlogin.preg
	 * refers to at that moment. If Newlogin.preg is later given a new object, this field keeps the
	 * old one. Every handler and task below reads and writes through this one reference, so what a
	 * click handler stores is what the background task sees.
	 */
	public static RenleTo preg = Newlogin.preg;
 	
	 /**
	  * Bound in onCreate: btn to attd_stat, btn1 to syl_stat, btn2 to leave_stat, btn3 to
	  * attd1_stat, btn4 to syl1_stat, btn5 to fees_overview, btn6 to marks_overview, btn7 to
	  * marks_enter and btn8 to attend_status.
	  */
	 Button btn,btn1,btn2,btn3,btn4;
     Button btn5,btn6,btn7,btn8;
	
	/**
	 * Shows the picked date as yyyy-MM-dd text and opens the date picker when tapped.
	 */
	TextView chooser;
	/**
	 * Empty until a date is picked. The handlers on btn, btn1, btn3, btn4 and btn8 refuse to start
	 * while its length is 0. It keeps the last pick for the life of this instance, so a second
	 * report can use the same date without picking again.
	 */
	String date_str="";
	
	@Override
	public void onBackPressed(){
		// Set before starting the welcome screen, so the flag is already true when onPause calls
		// disconnect_connection. The tasks that open a report screen use the same order: set the
		// flag, then navigate.
		preg.log.dont_disconnect=true;
		Intent getintent = new Intent(New_Scrutiny.this, New_WelCOme_Screen.class);
		// NEW_TASK together with CLEAR_TASK empties the current task before the welcome screen
		// starts, which removes this activity from the back stack. super.onBackPressed is not
		// called, so the default finish is not what closes this screen.
		getintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(getintent);
	}

	@Override
	protected void onPause() {
		System.out.println("Activity paused");
		// Runs before super.onPause on every pause, including the pause that follows each
		// startActivity in this file. Those paths set dont_disconnect just before they navigate.
		preg.log.disconnect_connection();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Does nothing beyond the superclass, so nothing is restored here when the user comes
		// back.
		super.onResume();
	}

	/**
	 * Wires the date chooser and the report buttons.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must define every id looked up below. findViewById returns null for an id it
		// cannot find, and the setOnClickListener call on that view would then throw.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new__scrutiny);
		
		 btn=(Button)findViewById(R.id.attd_stat);
	     btn1 = (Button)findViewById(R.id.syl_stat);
	     btn2=(Button)findViewById(R.id.leave_stat);
	     btn3= (Button)findViewById(R.id.attd1_stat);
	     btn4 = (Button)findViewById(R.id.syl1_stat);
	     btn6 = (Button)findViewById(R.id.marks_overview);
	     btn7= (Button)findViewById(R.id.marks_enter);
         btn8= (Button)findViewById(R.id.attend_status);
         btn5= (Button)findViewById(R.id.fees_overview);
	     
	     chooser=(TextView)findViewById(R.id.chooser);
	     
	     // Read once here and never changed by the listener, so the picker always opens on the day
	     // the screen was created, not on the last picked date.
	     final Calendar myCalendar = Calendar.getInstance();
	      
		   // Runs on the UI thread when the user confirms a date. It builds the yyyy-MM-dd string,
		   // stores it in date_str and in preg.glbObj.date, stores the short English weekday in
		   // todays_day, and shows the string in chooser. Example: year Y, monthOfYear 2 and
		   // dayOfMonth 5 give "Y-03-05", because Calendar counts months from 0 while the MM
		   // pattern prints them from 1.
		   DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
		            @Override
		            public void onDateSet(DatePicker view, int year, int monthOfYear,
		                                  int dayOfMonth) {
		            	
		            	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
		            	// A fresh Calendar keeps the current time of day and only has its date
		            	// fields replaced. The formatted string and the weekday depend only on the
		            	// date part.
		            	Calendar cal = Calendar.getInstance();
		            	cal.set(year, monthOfYear, dayOfMonth);
		            	System.out.println("calender date=="+cal);
		            	// Locale.ENGLISH keeps the output the same whatever the device locale, so
		            	// the string has the fixed yyyy-MM-dd form that the handlers copy into
		            	// sysDate.
		            	date_str=sdf.format(cal.getTime());
		            	System.out.println("date_str===="+date_str);
		            	Date da=null;
		            		// From here on, glbObj.date holds the same text as date_str. sysDate
		            		// is set only later, inside the click handlers, so picking a date on
		            		// its own does not change sysDate.
		            		preg.glbObj.date=date_str;
		            		try{
		            			System.out.println("parsing=="+preg.glbObj.date);
		            	       // Parses without an explicit locale. A ParseException is only
		            	       // printed, da stays null, and the log line below then prints null.
		            	       da=new SimpleDateFormat("yyyy-MM-dd").parse(preg.glbObj.date);		            	
		            	       }catch(ParseException ae){
		            		ae.printStackTrace();
		            	}
		            		System.out.println("date======"+da);	
		            			           	       
		            	       // EE with Locale.ENGLISH gives a three-letter weekday such as Mon
		            	       // or Tue. It is taken from cal, so it matches the picked date, not
		            	       // today.
		            	       preg.glbObj.todays_day = new SimpleDateFormat("EE", Locale.ENGLISH).format(cal.getTime());
		            	       System.out.println("preg.glbObj.todays_day======"+preg.glbObj.todays_day);
		            	       
		            	chooser.setText(date_str);
		            }
		        };
		    
		    // Each tap builds a new dialog. The listener date is shared, so every pick goes
		    // through the same code above.
		    chooser.setOnClickListener(new View.OnClickListener() {

		        @Override
		        public void onClick(View view) {

		            // Calendar.MONTH is already 0-based, which is what DatePickerDialog expects,
		            // so the month needs no adjustment.
		            new DatePickerDialog(New_Scrutiny.this, date, myCalendar
		                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
		                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
		        }
		    });
		    
		    // Starts the attendance-not-taken report. feature is written before the date check, so
		    // a tap with no date still changes glbObj.feature even though no task starts. With a
		    // date, sysDate receives it and error_code is cleared before the task starts, because
		    // each step of the task judges success only by that field.
		    btn3.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					preg.glbObj.feature="attd_not_taken";
					if(date_str.length()==0){
					Toast.makeText(New_Scrutiny.this, "Please Select the Date", Toast.LENGTH_SHORT).show();
					return;
					}
					preg.glbObj.sysDate=date_str;
					preg.log.error_code=0;
					new AsyncAttendanceNotTaken().execute();
			
				}
				
			});
			
		    // Syllabus-not-bound report. Date required, copied into sysDate. This handler clears
		    // error_code before starting.
		    btn4.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					// feature is written before the date check here too, unlike btn1, so
					// syl_not_bind is stored even when the toast stops the tap.
					preg.glbObj.feature="syl_not_bind";
					if(date_str.length()==0){
					Toast.makeText(New_Scrutiny.this, "Please Select the Date", Toast.LENGTH_SHORT).show();
					return;
					}
					preg.glbObj.sysDate=date_str;

					preg.log.error_code=0;
					new AsyncSyllabusNotbinded().execute();
			
				}
				
			});   
		   
		   // Leave status needs no date and sets no feature, so glbObj.feature keeps whatever an
		   // earlier tap left there. AsyncLeaveStatus starts Asyncteacher_name when it succeeds.
		   btn2.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					preg.log.error_code=0;
					new AsyncLeaveStatus().execute();
					
				}

               
			});

            // Attendance-taken report. The steps run in the same order as for btn3: feature first,
            // then the date check, then sysDate and the cleared error_code.
            btn.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    preg.glbObj.feature="attd_taken";
                    if(date_str.length()==0){
                        Toast.makeText(New_Scrutiny.this, "Please Select the Date", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    preg.glbObj.sysDate=date_str;
                    preg.log.error_code=0;
                    new AsyncAttendanceTaken().execute();

                }


            });

            // Syllabus-bound report. Here the date check comes first, so an empty date leaves
            // feature untouched. feature is set only just before the task starts.
            btn1.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    if(date_str.length()==0){
                        Toast.makeText(New_Scrutiny.this, "Please Select the Date", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    preg.glbObj.sysDate=date_str;
                    preg.log.error_code=0;
                    preg.glbObj.feature="syl_bind";
                    new AsyncSyllabusbinded().execute();

                }


            });
		
		// Exam marks overview. There is no date check, so this runs even before any date is
		// picked. exam_status is set to "1" here and to "2" by btn7, and both tasks call the same
		// get_all_exam_details.
		btn6.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				preg.log.error_code=0;
				preg.glbObj.feature="exam";
				preg.glbObj.exam_status="1";
				new Async_Marks_Details().execute();


			}


		});

		// Marks-entered details. This also needs no date. feature exam1 and exam_status 2 are
		// stored before the task starts.
		btn7.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				preg.log.error_code=0;
                preg.glbObj.feature="exam1";
				preg.glbObj.exam_status="2";
				new Async_Marks_Entered_Details().execute();
		
			}
			
		});
     // Institution fee overview. No date is needed.
     btn5.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					preg.log.error_code=0;
					new Async_Fees_Deatils().execute();
				}
			});
     // Student attendance report. It needs a date, like btn and btn1. feature attendence is set
     // after the date check, error_code is cleared, and then Async_get_student_attendence_details
     // runs.
     btn8.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					if(date_str.length()==0){
						Toast.makeText(New_Scrutiny.this, "Please Select the Date", Toast.LENGTH_SHORT).show();
						return;
					}
					preg.glbObj.sysDate=date_str;
					preg.log.error_code=0;
                preg.glbObj.feature="attendence";
					new Async_get_student_attendence_details().execute();

				}

			});
		
	}
	/**
	 * Runs nine calls on preg in order and stops at the first that leaves error_code non-zero; if
	 * all succeed it opens Generate_Students_Attendence_Report. The calls take no arguments, so
	 * each works from state already held by preg, such as the sysDate set by btn8 and whatever the
	 * earlier calls stored. The order of the calls therefore decides what state each one starts
	 * from.
	 */
	class Async_get_student_attendence_details extends AsyncTask<String, String, String> {

		/**
		 * Created in onPreExecute and dismissed in onPostExecute. Every task in this file holds
		 * its dialog the same way.
		 */
		ProgressDialog progressDialog;
		@Override
		protected String doInBackground(String... params) {
		
			// Priority is THREAD_PRIORITY_BACKGROUND plus THREAD_PRIORITY_MORE_FAVORABLE, that is
			// 10 + (-1) = 9: one step more favourable than plain background. It applies to the
			// pool thread that runs this doInBackground.
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);	
			// Every step follows one pattern: make the call, print any IOException, then decide
			// only from preg.log.error_code. A caught exception therefore stops the chain only if
			// the call also left a non-zero code. The checks test 101 first, then 2, then any
			// other non-zero value. For example, a code of 7 falls through to the last branch and
			// stores the db message.
			try {
				preg.get_tinstclsid_from_tinstclstbl();
			} catch (IOException e2) {
				e2.printStackTrace();
			}
				// error_code is not reset between steps, so a non-zero code left by this call
				// returns before the next call runs. toastBox and toastMsg stay set for
				// preg.error.handleError, which onPostExecute calls when the result is Error.
				if(preg.log.error_code == 101){
				preg.log.toastBox=true;
				preg.log.toastMsg="Unable To Reach Server...";
				return "Error";
			}else if(preg.log.error_code == 2){
				preg.log.toastBox=true;
				preg.log.toastMsg="No Data Found...";
				return "Error";
			}else if(preg.log.error_code != 0){
				preg.log.toastBox=true;
				preg.log.toastMsg="Something wrong with the db";
				return "Error";
			}
				
				try {
					// The second of the three lookups that open seven of the eleven tasks in this
					// file, always in this order: get_tinstclsid_from_tinstclstbl, this call, then
					// get_section_from_tclssectbl_2.
					preg.get_classid_batch_batchid_from_tinstclstbl();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
					if(preg.log.error_code == 101){
					preg.log.toastBox=true;
					preg.log.toastMsg="Unable To Reach Server...";
					return "Error";
				}else if(preg.log.error_code == 2){
					preg.log.toastBox=true;
					preg.log.toastMsg="No Data Found...";
					return "Error";
				}else if(preg.log.error_code != 0){
					preg.log.toastBox=true;
					preg.log.toastMsg="Something wrong with the db";
					return "Error";
				}
				
				try {
					preg.get_section_from_tclssectbl_2();
					System.out.println("get_section_from_tclssectbl==========");
				} catch (IOException e2) {
					e2.printStackTrace();
				}
					if(preg.log.error_code == 101){
					preg.log.toastBox=true;
					preg.log.toastMsg="Unable To Reach Server...";
					return "Error";
				}else if(preg.log.error_code == 2){
					preg.log.toastBox=true;
					preg.log.toastMsg="No Data Found...";
					return "Error";
				}else if(preg.log.error_code != 0){
					preg.log.toastBox=true;
					preg.log.toastMsg="Something wrong with the db";
					return "Error";
				}
				
				
				
                try {
					// The timetable lookup without a suffix. The attendance tasks use this one;
					// the syllabus tasks use the _1 variant.
					preg.get_teacherid_subid_ttimetblid_ttimetbl();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
				if(preg.log.error_code == 101){
					preg.log.toastBox=true;
					preg.log.toastMsg="Unable To Reach Server...";
					return "Error";
				}else if(preg.log.error_code == 2){
					preg.log.toastBox=true;
					preg.log.toastMsg="No Data Found...";
					return "Error";
                }else if(preg.log.error_code != 0){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Something wrong with the db";
                    return "Error";
                }

                try {
                    // For this call a code of 2 stores the no-teachers message instead of No Data
                    // Found. Both get_count_tattendstattbl_2 steps below use the same wording.
                    preg.get_subname_from_subid_principal_view_staff_info_2();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }

                if(preg.log.error_code == 101){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Unable To Reach Server...";
                    return "Error";
                }else if(preg.log.error_code == 2){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="No teachers found in this institution...";
                    return "Error";
                }else if(preg.log.error_code != 0){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Something wrong with the db";
                    return "Error";
                }

                try {
                    preg.get_userid_info_from_teacherid_view_today_time_tbl_principal_2();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                if(preg.log.error_code == 101){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Unable To Reach Server...";
                    return "Error";
                }else if(preg.log.error_code == 2){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="No Data Found...";
                    return "Error";
                }else if(preg.log.error_code != 0){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Something wrong with the db";
                    return "Error";
                }

                try {
                    preg.get_teacher_info_from_usrid_view_today_time_tbl_principal_2();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                if(preg.log.error_code == 101){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Unable To Reach Server...";
                    return "Error";
                }else if(preg.log.error_code == 2){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="No Data Found...";
                    return "Error";
                }else if(preg.log.error_code != 0){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Something wrong with the db";
                    return "Error";
                }

                // get_count_tattendstattbl_2 runs twice with no arguments. Only glbObj.present
                // differs, true on the first run and false on the second, so whatever the method
                // does with that flag happens once for each value.
                preg.glbObj.present = true;
                try {
                    preg.get_count_tattendstattbl_2();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                if(preg.log.error_code == 101){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Unable To Reach Server...";
                    return "Error";
                }else if(preg.log.error_code == 2){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="No teachers found in this institution...";
                    return "Error";
                }else if(preg.log.error_code != 0){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Something wrong with the db";
                    return "Error";
                }

                // present is false after the second run. If the first run fails, the task returns
                // before reaching this line, and present stays true.
                preg.glbObj.present = false;
                try {
                    preg.get_count_tattendstattbl_2();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                if(preg.log.error_code == 101){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Unable To Reach Server...";
                    return "Error";
                }else if(preg.log.error_code == 2){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="No teachers found in this institution...";
                    return "Error";
                }else if(preg.log.error_code != 0){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Something wrong with the db";
                    return "Error";
                }



				// Reached only when all nine checks found error_code at 0.
				return "Success";
		}

		/**
		 * Runs on the UI thread. It dismisses the dialog first and clears async_on for either
		 * result. Then Error goes to preg.error.handleError and Success opens the report screen.
		 * doInBackground returns only Error or Success, so one of the two branches is always
		 * taken.
		 */
		@Override
		protected void onPostExecute(String result) {

			// progressDialog is null only if onPreExecute did not run. The isShowing check skips
			// dismiss for a dialog that is already closed.
			if(this.progressDialog!=null)if(this.progressDialog.isShowing()) this.progressDialog.dismiss();
			
			preg.log.async_on=false;
			
			if(result.equalsIgnoreCase("Error")){
				preg.error.handleError(New_Scrutiny.this);
				return;
			}else if(result.equalsIgnoreCase("Success")){
				// Set immediately before startActivity, so the flag is true by the time the pause
				// that follows reaches onPause.
				preg.log.dont_disconnect=true;				
				Intent intent = new Intent(New_Scrutiny.this,Generate_Students_Attendence_Report.class);
				// The report screen starts in a cleared task, so pressing Back there cannot return
				// to this activity through the back stack.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				New_Scrutiny.this.startActivity(intent);				
			}		
		}

		@Override
		protected void onPreExecute() {					
			// Runs on the UI thread before doInBackground, so the dialog is showing before the
			// first call goes out.
			this.progressDialog = ProgressDialog.show(New_Scrutiny.this, "ProgressDialog",
					"loading.. ");
		}

	}
	/**
	 * Seven calls: the three class and section lookups, get_all_exam_details, the _3 variant of
	 * the userid lookup, the teacher lookup and the subject names; on success it opens
	 * Generate_Marks_Enetered_Details. btn7 starts it with feature exam1 and exam_status 2 already
	 * stored in preg.
	 */
	class Async_Marks_Entered_Details extends AsyncTask<String, String, String> {

		ProgressDialog progressDialog;
		@Override
		protected String doInBackground(String... params) {
		
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);	
			try {
				// Runs on the worker thread, like every call in doInBackground. The class, batch
				// and section steps here are the same as in the attendance and syllabus tasks.
				preg.get_tinstclsid_from_tinstclstbl();
			} catch (IOException e2) {
				e2.printStackTrace();
			}
				if(preg.log.error_code == 101){
				preg.log.toastBox=true;
				preg.log.toastMsg="Unable To Reach Server...";
				return "Error";
			}else if(preg.log.error_code == 2){
				preg.log.toastBox=true;
				preg.log.toastMsg="No Data Found...";
				return "Error";
			}else if(preg.log.error_code != 0){
				preg.log.toastBox=true;
				preg.log.toastMsg="Something wrong with the db";
				return "Error";
			}
				
				try {
					preg.get_classid_batch_batchid_from_tinstclstbl();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
					if(preg.log.error_code == 101){
					preg.log.toastBox=true;
					preg.log.toastMsg="Unable To Reach Server...";
					return "Error";
				}else if(preg.log.error_code == 2){
					preg.log.toastBox=true;
					preg.log.toastMsg="No Data Found...";
					return "Error";	
				}else if(preg.log.error_code != 0){
					preg.log.toastBox=true;
					preg.log.toastMsg="Something wrong with the db";
					return "Error";
				}
				
				try {
					preg.get_section_from_tclssectbl_2();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
					if(preg.log.error_code == 101){
					preg.log.toastBox=true;
					preg.log.toastMsg="Unable To Reach Server...";
					return "Error";
				}else if(preg.log.error_code == 2){
					preg.log.toastBox=true;
					preg.log.toastMsg="No Data Found...";
					return "Error";	
				}else if(preg.log.error_code != 0){
					preg.log.toastBox=true;
					preg.log.toastMsg="Something wrong with the db";
					return "Error";
				}
				
			try {
				// The same call Async_Marks_Details makes. The values the handlers stored before
				// starting the task, feature and exam_status, are the only inputs shown here that
				// differ between the two runs.
				preg.get_all_exam_details();
			} catch (IOException e2) {
				e2.printStackTrace();
			}
			if(preg.log.error_code == 101){
				preg.log.toastBox=true;
				// The messages from this step have no trailing dots and read Something wrong
				// instead of the db wording. The codes tested are the same as in the other steps.
				preg.log.toastMsg="Unable To Reach Server";
				return "Error";
			}else if(preg.log.error_code == 2){
				preg.log.toastBox=true;
				preg.log.toastMsg="No Data Found";
				return "Error";
			}else if(preg.log.error_code != 0){
				preg.log.toastBox=true;
				preg.log.toastMsg="Something wrong";
				return "Error";
			}

                try {
                    // Uses the _3 variant, while the timetable-based reports use _2. This task
                    // runs no timetable lookup before it.
                    preg.get_userid_info_from_teacherid_view_today_time_tbl_principal_3();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                if(preg.log.error_code == 101){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Unable To Reach Server...";
                    return "Error";
                }else if(preg.log.error_code == 2){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="No Data Found...";
                    return "Error";
                }else if(preg.log.error_code != 0){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Something wrong with the db";
                    return "Error";
                }

                try {
                    preg.get_teacher_info_from_usrid_view_today_time_tbl_principal_2();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                if(preg.log.error_code == 101){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Unable To Reach Server...";
                    return "Error";
                }else if(preg.log.error_code == 2){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="No Data Found...";
                    return "Error";
                }else if(preg.log.error_code != 0){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Something wrong with the db";
                    return "Error";
                }

                try {
                    // Runs after the teacher lookups here. Async_Marks_Details calls it straight
                    // after the exam step and runs no teacher lookups at all.
                    preg.get_subname_from_subid_principal_view_staff_info_2();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }

                if(preg.log.error_code == 101){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Unable To Reach Server...";
                    return "Error";
                }else if(preg.log.error_code == 2){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="No teachers found in this institution...";
                    return "Error";
                }else if(preg.log.error_code != 0){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Something wrong with the db";
                    return "Error";
                }

				// Reached only when all seven checks found error_code at 0.
				return "Success";
		}

		/**
		 * Same dismiss, async_on and error handling as the other tasks. On success it opens
		 * Generate_Marks_Enetered_Details.
		 */
		@Override
		protected void onPostExecute(String result) {

			if(this.progressDialog!=null)if(this.progressDialog.isShowing()) this.progressDialog.dismiss();
			
			preg.log.async_on=false;
			
			if(result.equalsIgnoreCase("Error")){
				preg.error.handleError(New_Scrutiny.this);
				return;
			}else if(result.equalsIgnoreCase("Success")){
				preg.log.dont_disconnect=true;				
				Intent intent = new Intent(New_Scrutiny.this,Generate_Marks_Enetered_Details.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				New_Scrutiny.this.startActivity(intent);
                return;
			}		
		}

		@Override
		protected void onPreExecute() {					
			this.progressDialog = ProgressDialog.show(New_Scrutiny.this, "ProgressDialog",
					"loading.. ");
		}

	}
	/**
	 * Five calls: the three class and section lookups, get_all_exam_details and the subject names;
	 * on success it opens Generate_Exam_Marks_Details. btn6 starts it with exam_status 1. Unlike
	 * the marks-entered task, it runs no userid or teacher lookup.
	 */
	class Async_Marks_Details extends AsyncTask<String, String, String> {

		ProgressDialog progressDialog;
		@Override
		protected String doInBackground(String... params) {
		
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);	
			try {
				preg.get_tinstclsid_from_tinstclstbl();
			} catch (IOException e2) {
				e2.printStackTrace();
			}
				if(preg.log.error_code == 101){
				preg.log.toastBox=true;
				preg.log.toastMsg="Unable To Reach Server...";
				return "Error";
			}else if(preg.log.error_code == 2){
				preg.log.toastBox=true;
				preg.log.toastMsg="No Data Found...";
				return "Error";
			}else if(preg.log.error_code != 0){
				preg.log.toastBox=true;
				preg.log.toastMsg="Something wrong with the db";
				return "Error";
			}
				
				try {
					preg.get_classid_batch_batchid_from_tinstclstbl();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
					if(preg.log.error_code == 101){
					preg.log.toastBox=true;
					preg.log.toastMsg="Unable To Reach Server...";
					return "Error";
				}else if(preg.log.error_code == 2){
					preg.log.toastBox=true;
					preg.log.toastMsg="No Data Found...";
					return "Error";
				}else if(preg.log.error_code != 0){
					preg.log.toastBox=true;
					preg.log.toastMsg="Something wrong with the db";
					return "Error";
				}
				
				try {
					preg.get_section_from_tclssectbl_2();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
					if(preg.log.error_code == 101){
					preg.log.toastBox=true;
					preg.log.toastMsg="Unable To Reach Server...";
					return "Error";
				}else if(preg.log.error_code == 2){
					preg.log.toastBox=true;
					preg.log.toastMsg="No Data Found...";
					return "Error";	
				}else if(preg.log.error_code != 0){
					preg.log.toastBox=true;
					preg.log.toastMsg="Something wrong with the db";
					return "Error";
				}
				
			try {
				// The exam step follows the section lookup directly, as in
				// Async_Marks_Entered_Details.
				preg.get_all_exam_details();
			} catch (IOException e2) {
				e2.printStackTrace();
			}
			if(preg.log.error_code == 101){
				preg.log.toastBox=true;
				preg.log.toastMsg="Unable To Reach Server";
				return "Error";
			}else if(preg.log.error_code == 2){
				preg.log.toastBox=true;
				preg.log.toastMsg="No Data Found";
				return "Error";
			}else if(preg.log.error_code != 0){
				preg.log.toastBox=true;
				preg.log.toastMsg="Something wrong";
				return "Error";
			}


                try {
                    // For this call a code of 2 stores the no-teachers message, as in every chain
                    // that calls it.
                    preg.get_subname_from_subid_principal_view_staff_info_2();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }

                if(preg.log.error_code == 101){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Unable To Reach Server...";
                    return "Error";
                }else if(preg.log.error_code == 2){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="No teachers found in this institution...";
                    return "Error";
                }else if(preg.log.error_code != 0){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Something wrong with the db";
                    return "Error";
                }

				// Reached only when all five checks found error_code at 0.
				return "Success";
		}

		@Override
		protected void onPostExecute(String result) {

			if(this.progressDialog!=null)if(this.progressDialog.isShowing()) this.progressDialog.dismiss();
			
			preg.log.async_on=false;
			
			if(result.equalsIgnoreCase("Error")){
				preg.error.handleError(New_Scrutiny.this);
				return;
			}else if(result.equalsIgnoreCase("Success")){
				preg.log.dont_disconnect=true;				
				Intent intent = new Intent(New_Scrutiny.this,Generate_Exam_Marks_Details.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				New_Scrutiny.this.startActivity(intent);
                return;
			}		
		}

		@Override
		protected void onPreExecute() {					
			this.progressDialog = ProgressDialog.show(New_Scrutiny.this, "ProgressDialog",
					"loading.. ");
		}

	}
	/**
	 * Fees overview, a single lookup followed by Generate_Fees_OverView. btn5 starts it.
	 */
	class Async_Fees_Deatils extends AsyncTask<String, String, String> {

		/**
		 * Shown while the batch and fee calls run. Dismissed in onPostExecute.
		 */
		ProgressDialog progressDialog;
		@Override
		protected String doInBackground(String... params) {
		
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);	
			try {
				// get_clg_fees_OverView reads each institution's batch from all_inst_batchid.
				if (preg.get_all_inst_batchid())
				preg.get_clg_fees_OverView();
			} catch (IOException e2) {
				// An IOException from either call skips the rest of the try block, so if
				// get_all_inst_batchid throws, the fee call never runs.
				e2.printStackTrace();
			}
			// If get_all_inst_batchid returns false, get_clg_fees_OverView is skipped and the
			// outcome depends only on the code the first call left. With that code at 0, the task
			// still returns Success and opens the fee screen.
			if(preg.log.error_code == 101){
				preg.log.toastBox=true;
				preg.log.toastMsg="Unable To Reach Server";
				return "Error";
			}else if(preg.log.error_code == 2){
				preg.log.toastBox=true;
				preg.log.toastMsg="No Data Found";
				return "Error";
			}else if(preg.log.error_code != 0){
				preg.log.toastBox=true;
				preg.log.toastMsg="Something wrong";
				return "Error";
			}
				
				return "Success";
		}

		@Override
		protected void onPostExecute(String result) {

			// Same dismiss and async_on handling as the other tasks. On success it opens
			// Generate_Fees_OverView in a cleared task.
			if(this.progressDialog!=null)if(this.progressDialog.isShowing()) this.progressDialog.dismiss();
			
			preg.log.async_on=false;
			
			if(result.equalsIgnoreCase("Error")){
				preg.error.handleError(New_Scrutiny.this);
				return;
			}else if(result.equalsIgnoreCase("Success")){
				preg.log.dont_disconnect=true;				
				Intent intent = new Intent(New_Scrutiny.this,Generate_Fees_OverView.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				New_Scrutiny.this.startActivity(intent);				
			}		
		}

		@Override
		protected void onPreExecute() {					
			this.progressDialog = ProgressDialog.show(New_Scrutiny.this, "ProgressDialog",
					"loading.. ");
		}

	}
/**
 * Eight calls, ending in Generate_Syllabus_Binded: the three class and section lookups, the _1
 * timetable lookup, get_count_tsyllabusbindingtbl, the userid and teacher lookups, then the
 * subject names. AsyncSyllabusNotbinded makes the same calls in the same order. Anything that
 * separates the two reports while loading must come from state such as glbObj.feature, which the
 * handlers set to syl_bind or syl_not_bind.
 */
class AsyncSyllabusbinded extends AsyncTask<String, String, String> {

		
		ProgressDialog progressDialog;
		
		@Override
		protected String doInBackground(String... params) {
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);	
		
			try {
				// The first of the three lookups shared with the attendance and marks tasks. btn1
				// stores sysDate and clears error_code before this runs.
				preg.get_tinstclsid_from_tinstclstbl();
			} catch (IOException e2) {
				e2.printStackTrace();
			}
				if(preg.log.error_code == 101){
				preg.log.toastBox=true;
				preg.log.toastMsg="Unable To Reach Server...";
				return "Error";
			}else if(preg.log.error_code == 2){
				preg.log.toastBox=true;
				preg.log.toastMsg="No Data Found...";
				return "Error";
			}else if(preg.log.error_code != 0){
				preg.log.toastBox=true;
				preg.log.toastMsg="Something wrong with the db";
				return "Error";
			}
				
				try {
					preg.get_classid_batch_batchid_from_tinstclstbl();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
					if(preg.log.error_code == 101){
					preg.log.toastBox=true;
					preg.log.toastMsg="Unable To Reach Server...";
					return "Error";
				}else if(preg.log.error_code == 2){
					preg.log.toastBox=true;
					preg.log.toastMsg="No Data Found...";
					return "Error";	
				}else if(preg.log.error_code != 0){
					preg.log.toastBox=true;
					preg.log.toastMsg="Something wrong with the db";
					return "Error";
				}
				
				try {
					preg.get_section_from_tclssectbl_2();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
					if(preg.log.error_code == 101){
					preg.log.toastBox=true;
					preg.log.toastMsg="Unable To Reach Server...";
					return "Error";
				}else if(preg.log.error_code == 2){
					preg.log.toastBox=true;
					preg.log.toastMsg="No Data Found...";
					return "Error";
				}else if(preg.log.error_code != 0){
					preg.log.toastBox=true;
					preg.log.toastMsg="Something wrong with the db";
					return "Error";
				}
				
				try {
					// Uses the _1 variant. The attendance tasks use the variant without a suffix
					// at this point in their chains.
					preg.get_teacherid_subid_ttimetblid_ttimetbl_1();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
					if(preg.log.error_code == 101){
					preg.log.toastBox=true;
					preg.log.toastMsg="Unable To Reach Server...";
					return "Error";
				}else if(preg.log.error_code == 2){
					preg.log.toastBox=true;
					preg.log.toastMsg="No Data Found...";
					return "Error";
				}else if(preg.log.error_code != 0){
					preg.log.toastBox=true;
					preg.log.toastMsg="Something wrong with the db";
					return "Error";
				}
                try {
                    // Runs after the timetable lookup and before the teacher lookups. A code of 2
                    // here stores the no-teachers message.
                    preg.get_count_tsyllabusbindingtbl();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                if(preg.log.error_code == 101){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Unable To Reach Server...";
                    return "Error";
                }else if(preg.log.error_code == 2){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="No teachers found in this institution...";
                    return "Error";
                }else if(preg.log.error_code != 0){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Something wrong with the db";
                    return "Error";
                }
                try {
                    preg.get_userid_info_from_teacherid_view_today_time_tbl_principal_2();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                if(preg.log.error_code == 101){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Unable To Reach Server...";
                    return "Error";
                }else if(preg.log.error_code == 2){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="No Data Found...";
                    return "Error";
                }else if(preg.log.error_code != 0){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Something wrong with the db";
                    return "Error";
                }
                try {
                    preg.get_teacher_info_from_usrid_view_today_time_tbl_principal_2();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                if(preg.log.error_code == 101){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Unable To Reach Server...";
                    return "Error";
                }else if(preg.log.error_code == 2){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="No Data Found...";
                    return "Error";
                }else if(preg.log.error_code != 0){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Something wrong with the db";
                    return "Error";
                }

                try {
                    preg.get_subname_from_subid_principal_view_staff_info_2();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }

                if(preg.log.error_code == 101){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Unable To Reach Server...";
                    return "Error";
                }else if(preg.log.error_code == 2){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="No teachers found in this institution...";
                    return "Error";
                }else if(preg.log.error_code != 0){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Something wrong with the db";
                    return "Error";
                }

				
			// Logs the ttimetbl_count that the earlier steps left in glbObj.
			System.out.println("this.glbObj.ttimetbl_count====================="+preg.glbObj.ttimetbl_count);
										
			return "Success";
		}

		@Override
		protected void onPostExecute(String result) {

			if(this.progressDialog!=null)if(this.progressDialog.isShowing()) this.progressDialog.dismiss();
			
			preg.log.async_on=false;
			
			// An Error result goes to handleError, which reads the toastBox and toastMsg left by
			// the step that failed.
			if(result.equalsIgnoreCase("Error")){
				preg.error.handleError(New_Scrutiny.this);
				return;
			}else if(result.equalsIgnoreCase("Success")){
				preg.log.dont_disconnect=true;
								
				Intent intent = new Intent(New_Scrutiny.this,Generate_Syllabus_Binded.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				New_Scrutiny.this.startActivity(intent);

                return;
			}		
		}

		@Override
		protected void onPreExecute() {					
			this.progressDialog = ProgressDialog.show(New_Scrutiny.this, "ProgressDialog",
					"loading.. ");
		}

	}

/**
 * Eight calls, ending in Generate_Attendance_Taken: the three class and section lookups, the
 * timetable lookup without a suffix, get_count_tattendstattbl_1, the userid and teacher lookups
 * and the subject names. AsyncAttendanceNotTaken makes the same eight calls in the same order and
 * opens a different screen. glbObj.feature, attd_taken or attd_not_taken, is the state shown here
 * that separates the two runs.
 */
class AsyncAttendanceTaken extends AsyncTask<String, String, String> {

		ProgressDialog progressDialog;
		
		@Override
		protected String doInBackground(String... params) {
		
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);	
			try {
				preg.get_tinstclsid_from_tinstclstbl();
			} catch (IOException e2) {
				e2.printStackTrace();
			}
				if(preg.log.error_code == 101){
				preg.log.toastBox=true;
				preg.log.toastMsg="Unable To Reach Server...";
				return "Error";
			}else if(preg.log.error_code == 2){
				preg.log.toastBox=true;
				preg.log.toastMsg="No Data Found...";
				return "Error";
			}else if(preg.log.error_code != 0){
				preg.log.toastBox=true;
				preg.log.toastMsg="Something wrong with the db";
				return "Error";
			}
				
				try {
					preg.get_classid_batch_batchid_from_tinstclstbl();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
					if(preg.log.error_code == 101){
					preg.log.toastBox=true;
					preg.log.toastMsg="Unable To Reach Server...";
					return "Error";
				}else if(preg.log.error_code == 2){
					preg.log.toastBox=true;
					preg.log.toastMsg="No Data Found...";
					return "Error";	
				}else if(preg.log.error_code != 0){
					preg.log.toastBox=true;
					preg.log.toastMsg="Something wrong with the db";
					return "Error";
				}
				
				try {
					preg.get_section_from_tclssectbl_2();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
					if(preg.log.error_code == 101){
					preg.log.toastBox=true;
					preg.log.toastMsg="Unable To Reach Server...";
					return "Error";
				}else if(preg.log.error_code == 2){
					preg.log.toastBox=true;
					preg.log.toastMsg="No Data Found...";
					return "Error";
				}else if(preg.log.error_code != 0){
					preg.log.toastBox=true;
					preg.log.toastMsg="Something wrong with the db";
					return "Error";
				}
				
				try {
					// The timetable lookup without a suffix, as in the other attendance tasks.
					// sysDate was stored by btn before the task started.
					preg.get_teacherid_subid_ttimetblid_ttimetbl();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
					if(preg.log.error_code == 101){
					preg.log.toastBox=true;
					preg.log.toastMsg="Unable To Reach Server...";
					return "Error";
				}else if(preg.log.error_code == 2){
					preg.log.toastBox=true;
					preg.log.toastMsg="No Data Found...";
					return "Error";
				}else if(preg.log.error_code != 0){
					preg.log.toastBox=true;
					preg.log.toastMsg="Something wrong with the db";
					return "Error";
				}
                try {
                    // The _1 count variant. The student attendance task calls the _2 variant
                    // twice, with glbObj.present flipped between the calls.
                    preg.get_count_tattendstattbl_1();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                if(preg.log.error_code == 101){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Unable To Reach Server...";
                    return "Error";
                }else if(preg.log.error_code == 2){
                    preg.log.error_code=0;
                    preg.log.toastBox=true;
                    preg.log.toastMsg="No teachers found in this institution...";
                    return "Error";
                }else if(preg.log.error_code != 0){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Something wrong with the db";
                    return "Error";
                }
                try {
                    preg.get_userid_info_from_teacherid_view_today_time_tbl_principal_2();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                if(preg.log.error_code == 101){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Unable To Reach Server...";
                    return "Error";
                }else if(preg.log.error_code == 2){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="No Data Found...";
                    return "Error";
                }else if(preg.log.error_code != 0){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Something wrong with the db";
                    return "Error";
                }
                try {
                    preg.get_teacher_info_from_usrid_view_today_time_tbl_principal_2();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                if(preg.log.error_code == 101){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Unable To Reach Server...";
                    return "Error";
                }else if(preg.log.error_code == 2){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="No Data Found...";
                    return "Error";
                }else if(preg.log.error_code != 0){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Something wrong with the db";
                    return "Error";
                }

                try {
                    preg.get_subname_from_subid_principal_view_staff_info_2();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }

                if(preg.log.error_code == 101){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Unable To Reach Server...";
                    return "Error";
                }else if(preg.log.error_code == 2){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="No teachers found in this institution...";
                    return "Error";
                }else if(preg.log.error_code != 0){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Something wrong with the db";
                    return "Error";
                }

				
				// These four lines only log glbObj fields that the earlier steps filled.
				System.out.println("this.glbObj.subject_Name----"+preg.glbObj.subject_Name);
            System.out.println("this.glbObj.ttimetbl_count_map---"+preg.glbObj.ttimetbl_count_map);
            System.out.println("this.glbObj.ttimetblid_map---"+preg.glbObj.ttimetblid_map);
            System.out.println("this.glbObj.teacher_usrname_map----"+preg.glbObj.teacher_usrname_map);
							
			return "Success";
		}

		/**
		 * Same dismiss and async_on handling as the other tasks. On success it opens
		 * Generate_Attendance_Taken in a cleared task.
		 */
		@Override
		protected void onPostExecute(String result) {

			if(this.progressDialog!=null)if(this.progressDialog.isShowing()) this.progressDialog.dismiss();
			
			preg.log.async_on=false;
			
			if(result.equalsIgnoreCase("Error")){
				preg.error.handleError(New_Scrutiny.this);
				return;
			}else if(result.equalsIgnoreCase("Success")){
				preg.log.dont_disconnect=true;				
				Intent intent = new Intent(New_Scrutiny.this,Generate_Attendance_Taken.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				New_Scrutiny.this.startActivity(intent);
                return ;
			}		
		}

		@Override
		protected void onPreExecute() {					
			this.progressDialog = ProgressDialog.show(New_Scrutiny.this, "ProgressDialog",
					"loading.. ");
		}

	}

	/**
	 * Second half of the leave report. Only AsyncLeaveStatus.onPostExecute starts it. It runs the
	 * teacher lookup, then get_all_leave_details_frm_teacherapptbl, and opens
	 * Generate_Leave_Status. Its own progress dialog replaces the one the first task has just
	 * dismissed.
	 */
	class Asyncteacher_name extends AsyncTask<String, String, String> {

		
		ProgressDialog progressDialog;
		
		@Override
		protected String doInBackground(String... params) {
		
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);	
				
				 try {
						// Runs first here, so the leave lookup after it starts from whatever this
						// call stored in preg.
						preg.get_teacher_info_from_usrid_view_today_time_tbl_principal_2();
					} catch (IOException e2) {
						e2.printStackTrace();
					}
						if(preg.log.error_code == 101){
						preg.log.toastBox=true;
						preg.log.toastMsg="Unable To Reach Server...";
						return "Error";
					}else if(preg.log.error_code == 2){
						preg.log.toastBox=true;
						preg.log.toastMsg="No Data Found...";
						return "Error";
					}else if(preg.log.error_code != 0){
						preg.log.toastBox=true;
						preg.log.toastMsg="Something wrong with the db";
						return "Error";
					}
					try {
						System.out.println("here=================");
						// A code of 2 here stores the same No Data Found message as the step
						// above, so the user cannot tell which of the two calls found nothing.
						preg.get_all_leave_details_frm_teacherapptbl();
					} catch (IOException e2) {
						e2.printStackTrace();
					}
						if(preg.log.error_code == 101){
						preg.log.toastBox=true;
						preg.log.toastMsg="Unable To Reach Server...";
						return "Error";
					}else if(preg.log.error_code == 2){
						preg.log.toastBox=true;
						preg.log.toastMsg="No Data Found...";
						return "Error";
					}else if(preg.log.error_code != 0){
						preg.log.toastBox=true;
						preg.log.toastMsg="Something wrong with the db";
						return "Error";
					}
					
										
			// Reached only when both calls left error_code at 0.
			return "Success";
		}

		@Override
		protected void onPostExecute(String result) {

			if(this.progressDialog!=null)if(this.progressDialog.isShowing()) this.progressDialog.dismiss();
			
			preg.log.async_on=false;
			
			if(result.equalsIgnoreCase("Error")){
				preg.error.handleError(New_Scrutiny.this);
				return;
			}else if(result.equalsIgnoreCase("Success")){
				preg.log.dont_disconnect=true;
								
				Intent intent = new Intent(New_Scrutiny.this,Generate_Leave_Status.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				New_Scrutiny.this.startActivity(intent);
                return ;
			}		
		}

		@Override
		protected void onPreExecute() {					
			this.progressDialog = ProgressDialog.show(New_Scrutiny.this, "ProgressDialog",
					"loading.. ");
		}

	}
/**
 * Runs the userid lookup, the teacher lookup and the subject names, then chooses its target screen
 * from glbObj.feature. The six ifs are independent and compare whole strings, so at most one
 * matches: attd_not_taken, syl_not_bind, attd_taken, syl_bind, exam or exam1. A value that matches
 * none, such as attendence, ends the task with no screen opened and dont_disconnect unchanged.
 */
class AsyncSyllabusteacher_name extends AsyncTask<String, String, String> {

		
		ProgressDialog progressDialog;
		
		@Override
		protected String doInBackground(String... params) {
		
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);	
				
				 

						try {
							// No class, section or timetable lookup runs first in this task. This
							// call relies on whatever those steps stored earlier in preg.
							preg.get_userid_info_from_teacherid_view_today_time_tbl_principal_2();
						} catch (IOException e2) {
							e2.printStackTrace();
						}
							if(preg.log.error_code == 101){
							preg.log.toastBox=true;
							preg.log.toastMsg="Unable To Reach Server...";
							return "Error";
						}else if(preg.log.error_code == 2){
							preg.log.toastBox=true;
							preg.log.toastMsg="No Data Found...";
							return "Error";
						}else if(preg.log.error_code != 0){
							preg.log.toastBox=true;
							preg.log.toastMsg="Something wrong with the db";
							return "Error";
						}
						
						try {
							preg.get_teacher_info_from_usrid_view_today_time_tbl_principal_2();
						} catch (IOException e2) {
							e2.printStackTrace();
						}
							if(preg.log.error_code == 101){
							preg.log.toastBox=true;
							preg.log.toastMsg="Unable To Reach Server...";
							return "Error";
						}else if(preg.log.error_code == 2){
							preg.log.toastBox=true;
							preg.log.toastMsg="No Data Found...";
							return "Error";
						}else if(preg.log.error_code != 0){
							preg.log.toastBox=true;
							preg.log.toastMsg="Something wrong with the db";
							return "Error";
						}
						
						try {
							preg.get_subname_from_subid_principal_view_staff_info_2();
						} catch (IOException e2) {
							e2.printStackTrace();
						}
						
					 if(preg.log.error_code == 101){
							preg.log.toastBox=true;
							preg.log.toastMsg="Unable To Reach Server...";
							return "Error";
						}else if(preg.log.error_code == 2){
							preg.log.toastBox=true;
							preg.log.toastMsg="No teachers found in this institution...";
							return "Error";
						}else if(preg.log.error_code != 0){
							preg.log.toastBox=true;
							preg.log.toastMsg="Something wrong with the db";
							return "Error";
						}
					
					
					// Logs the ttimetbl_count already held in glbObj. No step in this task changes
					// it through a timetable lookup.
					System.out.println("this.glbObj.ttimetbl_count====================="+preg.glbObj.ttimetbl_count);
									
			return "Success";
		}

		@Override
		protected void onPostExecute(String result) {

			if(this.progressDialog!=null)if(this.progressDialog.isShowing()) this.progressDialog.dismiss();
			
			preg.log.async_on=false;
			
			if(result.equalsIgnoreCase("Error")){
				preg.error.handleError(New_Scrutiny.this);
				return;
			}else if(result.equalsIgnoreCase("Success")){
				// Each branch sets dont_disconnect for itself, so the flag changes only when a
				// screen is actually opened.
				if(preg.glbObj.feature.equals("attd_not_taken"))
                {
                    preg.log.dont_disconnect=true;
                    Intent intent = new Intent(New_Scrutiny.this,Generate_attendance_status.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    New_Scrutiny.this.startActivity(intent);
                }
                if(preg.glbObj.feature.equals("syl_not_bind"))
                {
                    preg.log.dont_disconnect=true;
                    Intent intent = new Intent(New_Scrutiny.this,Generate_Syllabus_Not_Binded.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    New_Scrutiny.this.startActivity(intent);
                }
                if(preg.glbObj.feature.equals("attd_taken"))
                {
                    preg.log.dont_disconnect=true;
                    Intent intent = new Intent(New_Scrutiny.this,Generate_Attendance_Taken.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    New_Scrutiny.this.startActivity(intent);
                }
                if(preg.glbObj.feature.equals("syl_bind"))
                {
                    preg.log.dont_disconnect=true;
                    Intent intent = new Intent(New_Scrutiny.this,Generate_Syllabus_Binded.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    New_Scrutiny.this.startActivity(intent);
                }
				// exam and exam1 lead to the same screens that Async_Marks_Details and
				// Async_Marks_Entered_Details open.
				if(preg.glbObj.feature.equals("exam"))
				{
					preg.log.dont_disconnect=true;
					Intent intent = new Intent(New_Scrutiny.this,Generate_Exam_Marks_Details.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					New_Scrutiny.this.startActivity(intent);
				}
				if(preg.glbObj.feature.equals("exam1"))
				{
					preg.log.dont_disconnect=true;
					Intent intent = new Intent(New_Scrutiny.this,Generate_Marks_Enetered_Details.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					New_Scrutiny.this.startActivity(intent);
				}

                // Reached once all six comparisons have run, whether or not any of them matched.
                return ;
			}		
		}

		@Override
		protected void onPreExecute() {					
			this.progressDialog = ProgressDialog.show(New_Scrutiny.this, "ProgressDialog",
					"loading.. ");
		}

	}
	
	/**
	 * First half of the leave report: a single call, get_all_leave_details. On success it starts
	 * Asyncteacher_name instead of opening a screen. It never sets dont_disconnect, because it
	 * starts no activity.
	 */
	class AsyncLeaveStatus extends AsyncTask<String, String, String> {

		
		ProgressDialog progressDialog;
		
		@Override
		protected String doInBackground(String... params) {
		
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);	
			
			 try {
					// This task uses the error_code that btn2 cleared. No date or feature is
					// stored before it runs.
					preg.get_all_leave_details();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
					if(preg.log.error_code == 101){
					preg.log.toastBox=true;
					preg.log.toastMsg="Unable To Reach Server...";
					return "Error";
				}else if(preg.log.error_code == 2){
					preg.log.toastBox=true;
					preg.log.toastMsg="No Data Found...";
					return "Error";
				}else if(preg.log.error_code != 0){
					preg.log.toastBox=true;
					preg.log.toastMsg="Something wrong with the db";
					return "Error";
				}
								
			return "Success";
		}

		@Override
		protected void onPostExecute(String result) {

			// The first dialog is dismissed here, before the second task shows its own, so the two
			// never show together.
			if(this.progressDialog!=null)if(this.progressDialog.isShowing()) this.progressDialog.dismiss();
			
			preg.log.async_on=false;
			
			if(result.equalsIgnoreCase("Error")){
				preg.error.handleError(New_Scrutiny.this);
				return;
			}else if(result.equalsIgnoreCase("Success")){
				// A new instance is needed for each run, because an AsyncTask instance can execute
				// only once. onPostExecute runs on the UI thread, which is where execute must be
				// called.
				new Asyncteacher_name().execute();
                return;
			}		
		}

		@Override
		protected void onPreExecute() {					
			this.progressDialog = ProgressDialog.show(New_Scrutiny.this, "ProgressDialog",
					"loading.. ");
		}

	}
	/**
	 * Makes the same eight calls as AsyncSyllabusbinded, in the same order, and opens
	 * Generate_Syllabus_Not_Binded. btn4 starts it with feature syl_not_bind and sysDate already
	 * stored.
	 */
	class AsyncSyllabusNotbinded extends AsyncTask<String, String, String> {

		
		ProgressDialog progressDialog;
		
		@Override
		protected String doInBackground(String... params) {
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);	
		
			try {
				preg.get_tinstclsid_from_tinstclstbl();
			} catch (IOException e2) {
				e2.printStackTrace();
			}
				if(preg.log.error_code == 101){
				preg.log.toastBox=true;
				preg.log.toastMsg="Unable To Reach Server...";
				return "Error";
			}else if(preg.log.error_code == 2){
				preg.log.toastBox=true;
				preg.log.toastMsg="No Data Found...";
				return "Error";
			}else if(preg.log.error_code != 0){
				preg.log.toastBox=true;
				preg.log.toastMsg="Something wrong with the db";
				return "Error";
			}
				
				try {
					preg.get_classid_batch_batchid_from_tinstclstbl();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
					if(preg.log.error_code == 101){
					preg.log.toastBox=true;
					preg.log.toastMsg="Unable To Reach Server...";
					return "Error";
				}else if(preg.log.error_code == 2){
					preg.log.toastBox=true;
					preg.log.toastMsg="No Data Found...";
					return "Error";	
				}else if(preg.log.error_code != 0){
					preg.log.toastBox=true;
					preg.log.toastMsg="Something wrong with the db";
					return "Error";
				}
				
				try {
					preg.get_section_from_tclssectbl_2();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
					if(preg.log.error_code == 101){
					preg.log.toastBox=true;
					preg.log.toastMsg="Unable To Reach Server...";
					return "Error";
				}else if(preg.log.error_code == 2){
					preg.log.toastBox=true;
					preg.log.toastMsg="No Data Found...";
					return "Error";
				}else if(preg.log.error_code != 0){
					preg.log.toastBox=true;
					preg.log.toastMsg="Something wrong with the db";
					return "Error";
				}
				
				try {
					// Uses the _1 timetable variant, the same one the syllabus-bound task uses.
					preg.get_teacherid_subid_ttimetblid_ttimetbl_1();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
					if(preg.log.error_code == 101){
					preg.log.toastBox=true;
					preg.log.toastMsg="Unable To Reach Server...";
					return "Error";
				}else if(preg.log.error_code == 2){
					preg.log.toastBox=true;
					preg.log.toastMsg="No Data Found...";
					return "Error";
				}else if(preg.log.error_code != 0){
					preg.log.toastBox=true;
					preg.log.toastMsg="Something wrong with the db";
					return "Error";
				}
                try {
                    preg.get_count_tsyllabusbindingtbl();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                if(preg.log.error_code == 101){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Unable To Reach Server...";
                    return "Error";
                }else if(preg.log.error_code == 2){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="No teachers found in this institution...";
                    return "Error";
                }else if(preg.log.error_code != 0){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Something wrong with the db";
                    return "Error";
                }
                try {
                    preg.get_userid_info_from_teacherid_view_today_time_tbl_principal_2();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                if(preg.log.error_code == 101){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Unable To Reach Server...";
                    return "Error";
                }else if(preg.log.error_code == 2){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="No Data Found...";
                    return "Error";
                }else if(preg.log.error_code != 0){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Something wrong with the db";
                    return "Error";
                }
                try {
                    preg.get_teacher_info_from_usrid_view_today_time_tbl_principal_2();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                if(preg.log.error_code == 101){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Unable To Reach Server...";
                    return "Error";
                }else if(preg.log.error_code == 2){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="No Data Found...";
                    return "Error";
                }else if(preg.log.error_code != 0){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Something wrong with the db";
                    return "Error";
                }

                try {
                    preg.get_subname_from_subid_principal_view_staff_info_2();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }

                if(preg.log.error_code == 101){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Unable To Reach Server...";
                    return "Error";
                }else if(preg.log.error_code == 2){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="No teachers found in this institution...";
                    return "Error";
                }else if(preg.log.error_code != 0){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Something wrong with the db";
                    return "Error";
                }

				
			// Logs the ttimetbl_count that the earlier steps left in glbObj.
			System.out.println("this.glbObj.ttimetbl_count====================="+preg.glbObj.ttimetbl_count);
										
			return "Success";
		}

		@Override
		protected void onPostExecute(String result) {

			// Same dismiss and async_on handling as the other tasks. On success it opens
			// Generate_Syllabus_Not_Binded in a cleared task.
			if(this.progressDialog!=null)if(this.progressDialog.isShowing()) this.progressDialog.dismiss();
			
			preg.log.async_on=false;
			
			if(result.equalsIgnoreCase("Error")){
				preg.error.handleError(New_Scrutiny.this);
				return;
			}else if(result.equalsIgnoreCase("Success")){
				preg.log.dont_disconnect=true;
								
				Intent intent = new Intent(New_Scrutiny.this,Generate_Syllabus_Not_Binded.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				New_Scrutiny.this.startActivity(intent);
                return ;

			}		
		}

		@Override
		protected void onPreExecute() {					
			this.progressDialog = ProgressDialog.show(New_Scrutiny.this, "ProgressDialog",
					"loading.. ");
		}

	}
	/**
	 * Makes the same eight calls as AsyncAttendanceTaken, in the same order, and opens
	 * Generate_attendance_status. btn3 starts it with feature attd_not_taken and sysDate already
	 * stored.
	 */
	class AsyncAttendanceNotTaken extends AsyncTask<String, String, String> {

		
		ProgressDialog progressDialog;
		
		@Override
		protected String doInBackground(String... params) {
		
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);	
			try {
				preg.get_tinstclsid_from_tinstclstbl();
			} catch (IOException e2) {
				e2.printStackTrace();
			}
				if(preg.log.error_code == 101){
				preg.log.toastBox=true;
				preg.log.toastMsg="Unable To Reach Server...";
				return "Error";
			}else if(preg.log.error_code == 2){
				preg.log.toastBox=true;
				preg.log.toastMsg="No Data Found...";
				return "Error";
			}else if(preg.log.error_code != 0){
				preg.log.toastBox=true;
				preg.log.toastMsg="Something wrong with the db";
				return "Error";
			}
				
				try {
					preg.get_classid_batch_batchid_from_tinstclstbl();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
					if(preg.log.error_code == 101){
					preg.log.toastBox=true;
					preg.log.toastMsg="Unable To Reach Server...";
					return "Error";
				}else if(preg.log.error_code == 2){
					preg.log.toastBox=true;
					preg.log.toastMsg="No Data Found...";
					return "Error";	
				}else if(preg.log.error_code != 0){
					preg.log.toastBox=true;
					preg.log.toastMsg="Something wrong with the db";
					return "Error";
				}
				
				try {
					preg.get_section_from_tclssectbl_2();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
					if(preg.log.error_code == 101){
					preg.log.toastBox=true;
					preg.log.toastMsg="Unable To Reach Server...";
					return "Error";
				}else if(preg.log.error_code == 2){
					preg.log.toastBox=true;
					preg.log.toastMsg="No Data Found...";
					return "Error";
				}else if(preg.log.error_code != 0){
					preg.log.toastBox=true;
					preg.log.toastMsg="Something wrong with the db";
					return "Error";
				}
				
				try {
					// The timetable lookup without a suffix, used by both attendance tasks.
					preg.get_teacherid_subid_ttimetblid_ttimetbl();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
					if(preg.log.error_code == 101){
					preg.log.toastBox=true;
					preg.log.toastMsg="Unable To Reach Server...";
					return "Error";
				}else if(preg.log.error_code == 2){
					preg.log.toastBox=true;
					preg.log.toastMsg="No Data Found...";
					return "Error";
				}else if(preg.log.error_code != 0){
					preg.log.toastBox=true;
					preg.log.toastMsg="Something wrong with the db";
					return "Error";
				}
                try {
                    // The _1 count variant. A code of 2 stores the no-teachers message and returns
                    // Error.
                    preg.get_count_tattendstattbl_1();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                if(preg.log.error_code == 101){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Unable To Reach Server...";
                    return "Error";
                }else if(preg.log.error_code == 2){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="No teachers found in this institution...";
                    return "Error";
                }else if(preg.log.error_code != 0){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Something wrong with the db";
                    return "Error";
                }

                try {
                    preg.get_userid_info_from_teacherid_view_today_time_tbl_principal_2();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                if(preg.log.error_code == 101){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Unable To Reach Server...";
                    return "Error";
                }else if(preg.log.error_code == 2){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="No Data Found...";
                    return "Error";
                }else if(preg.log.error_code != 0){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Something wrong with the db";
                    return "Error";
                }

                try {
                    preg.get_teacher_info_from_usrid_view_today_time_tbl_principal_2();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                if(preg.log.error_code == 101){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Unable To Reach Server...";
                    return "Error";
                }else if(preg.log.error_code == 2){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="No Data Found...";
                    return "Error";
                }else if(preg.log.error_code != 0){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Something wrong with the db";
                    return "Error";
                }

                try {
                    preg.get_subname_from_subid_principal_view_staff_info_2();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }

                if(preg.log.error_code == 101){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Unable To Reach Server...";
                    return "Error";
                }else if(preg.log.error_code == 2){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="No teachers found in this institution...";
                    return "Error";
                }else if(preg.log.error_code != 0){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="Something wrong with the db";
                    return "Error";
                }

				
				// These four lines only log glbObj fields that the earlier steps filled.
				System.out.println("this.glbObj.subject_Name----"+preg.glbObj.subject_Name);
            System.out.println("this.glbObj.ttimetbl_count_map---"+preg.glbObj.ttimetbl_count_map);
            System.out.println("this.glbObj.ttimetblid_map---"+preg.glbObj.ttimetblid_map);
            System.out.println("this.glbObj.teacher_usrname_map----"+preg.glbObj.teacher_usrname_map);
							
			return "Success";
		}

		@Override
		protected void onPostExecute(String result) {

			if(this.progressDialog!=null)if(this.progressDialog.isShowing()) this.progressDialog.dismiss();
			
			preg.log.async_on=false;
			
			if(result.equalsIgnoreCase("Error")){
				preg.error.handleError(New_Scrutiny.this);
				return;
			}else if(result.equalsIgnoreCase("Success")){
				// Set immediately before startActivity, so the flag is already true when onPause
				// calls disconnect_connection.
				preg.log.dont_disconnect=true;				
				Intent intent = new Intent(New_Scrutiny.this,Generate_attendance_status.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				New_Scrutiny.this.startActivity(intent);
                return ;
			}		
		}

		@Override
		protected void onPreExecute() {					
			this.progressDialog = ProgressDialog.show(New_Scrutiny.this, "ProgressDialog",
					"loading.. ");
		}

	}


}
