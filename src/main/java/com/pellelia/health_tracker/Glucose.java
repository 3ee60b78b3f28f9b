/*
 * Holds one glucose reading as six strings (date, time, event, glucose, hba1c, note), built from a
 * parsed record and sorted by its date.
 */
package com.pellelia.health_tracker;

public class Glucose {

	String date,time,event,glucose,hba1c,note;
	Glucose(String date,String time,String event,String glucose,String hba1c,String note){

		this.date = date;
		this.time = time;
		this.event = event;
		this.glucose = glucose;
		this.hba1c = hba1c;
		this.note=  note;
		
	}
	
	public String toString(){
		return date+"   "+time+"   "+event+"   "+glucose+"   "+hba1c+"   "+note;	
	}
	
	public String get_date(){
		return date;
	}


	public String get_time(){
		return time;
	}

}
