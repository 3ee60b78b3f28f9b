/*
 * List adapter that draws each BP reading as a row with a one-based serial number and a delete
 * button. Deleting asks for confirmation, then hands the reading's date, time, systolic, diastolic
 * and heart rate to the hosting BPDiaryTab, which does the removal. The list is then asked to
 * redraw from its current contents.
 */
package com.pellelia.health_tracker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import at.markushi.ui.CircleButton;

import java.util.ArrayList;

public class MyCustomBPAdapter extends BaseAdapter implements ListAdapter {
    private ArrayList<BP> list = new ArrayList<>();
    private Context context;

    public MyCustomBPAdapter(ArrayList<BP> list, Context context) {
        // Keeps the caller's list reference, not a copy, so changes made to that list appear after
        // notifyDataSetChanged.
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int pos) {
        return list.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // Every row reports id 0, so row ids carry no meaning; the delete path below finds a
        // record by its field values instead.
        return 0;
        //just return 0 if your list items do not have an Id variable.
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are. Every text field and the delete listener are set
        // again below, so nothing from the previous row is kept.
        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.custom_bp_layout, null);
        }

        TextView listSerialNumber = (TextView)view.findViewById(R.id.list_item__bp_serial);
        // One-based: position 0 shows 1.
        listSerialNumber.setText(""+ (position+1));

        TextView listItemText = (TextView)view.findViewById(R.id.list_item_bp_Date);
        listItemText.setText(list.get(position).date);

        listItemText = (TextView)view.findViewById(R.id.list_item_bp_time);
        listItemText.setText(list.get(position).time);

        listItemText = (TextView)view.findViewById(R.id.list_item_bp_systolic);
        listItemText.setText(list.get(position).systolic);

        listItemText = (TextView)view.findViewById(R.id.list_item_bp_diastolic);
        listItemText.setText(list.get(position).diastolic);

        listItemText = (TextView)view.findViewById(R.id.list_item_bp_heart_rate);
        listItemText.setText(list.get(position).heart_rate);

        listItemText = (TextView)view.findViewById(R.id.list_item_bp_note);
        listItemText.setText(list.get(position).note);

        CircleButton deleteBtn = (CircleButton) view.findViewById(R.id.delete_bp_record);

        //Handle delete button click here
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Are you sure you want to delete?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    // The host context must be a BPDiaryTab or the cast throws ClassCastException.
                    // The record is matched by date, time, systolic, diastolic and heart rate; the
                    // note is not passed.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((BPDiaryTab) context).delete_bp_record(list.get(position).get_date(),list.get(position).get_time(),list.get(position).systolic,list.get(position).diastolic,list.get(position).heart_rate);
                        notifyDataSetChanged();
                    }
                });

                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // No only dismisses the dialog; nothing is deleted.
                        dialog.cancel();
                    }
                });


                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        return view;

    }

}
