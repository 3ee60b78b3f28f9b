/*
 * Holds one blood-pressure reading as six strings (date, time, systolic, diastolic, heart rate,
 * note), built from a parsed record and sorted by its date.
 */
package com.pellelia.health_tracker;

public class BP {

	String date,time,systolic,diastolic,heart_rate,note;
	BP(String date,String time,String systolic,String diastolic,String heart_rate,String note){

		this.date = date;
		this.time = time;
		this.systolic = systolic;
		this.diastolic = diastolic;
		this.heart_rate = heart_rate;
		this.note=  note;
		
	}
	
	public String toString(){
		return date+"   "+time+"   "+systolic+"   "+diastolic+"   "+heart_rate+"   "+note;	
	}
	
	public String get_date(){
		return date;
	}


	public String get_time(){
		return time;
	}

}
