/*
 * Hosts the add-habit form: it binds the layout to AddHabitsViewModel and answers the view model's
 * LiveData events by opening dialogs, asking for calendar permission, or finishing with a result.
 * Start and end dates use two date pickers that share one onDateSet callback, and the
 * isPickingStart flag, set just before each picker opens, decides which side the pick updates.
 * Observers on startCalendar and endCalendar turn each Calendar into its display string and pull
 * the other date's string along when the two would cross. Two horizontal lists feed the view
 * model: one reports rule selections, and the other shows reminders, where tapping an item removes
 * it.
 */
package com.peldelin.todolist.task.ui.activity.addhabits;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.calendar.CalendarEvent;
import app.coins.CancelClickListener;
import app.coins.CommonUtils;
import app.coins.ConfirmClickListener;
import app.coins.TimeUtils;
import app.ui.adapter.SelectableListAdapter;
import app.ui.adapter.TimeListAdapter;
import app.ui.binding.ContentBinding;
import app.ui.spacing.OrientedSpaceDecoration;
import common.util.AppUtils;

import c.f.a.a.ui.addhabits.AddHabitsViewModel;
import c.f.a.a.ui.addhabits.CalendarPermissionCallback;
import c.f.a.a.ui.addhabits.CalendarPermissionCancelListener;
import c.f.a.a.ui.addhabits.CalendarPermissions;
import com.peldelin.todolist.task.ui.activity.base.BaseActivity;

import com.google.android.material.snackbar.Snackbar;
import com.peldelin.todolist.task.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.date.DayPickerView;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AddHabitsActivity extends BaseActivity implements TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener {

    /**
     * Holds the views bound in onCreate; every later reference to thirdPanel, firstList or
     * secondList goes through it.
     */
    public ContentBinding binding;
    public AddHabitsViewModel viewModel;
    public TimeListAdapter eventAdapter;

    /**
     * Set by the start and end picker observers before each dialog opens, and read in onDateSet to
     * route the chosen date.
     */
    public boolean isPickingStart = true;
    /**
     * Loaded once from the "status" preferences in onCreate, and read when saveState emits to
     * choose between requesting permission at once and showing the explanation dialog first.
     */
    public boolean hadCalendarPermission = false;

    @Override
    public void onBackPressed() {
        // super is not called, so Back leaves the activity open unless the view model goes on to
        // drive a finish, for example through the closeState observer below.
        viewModel.close();
    }

    public void onDefault() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_habits);
        // bind the views that the layout placed in the content frame
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        setContentView(R.layout.activity_add_habits);
        // The binding is made from the views already inflated into android.R.id.content, not from
        // a fresh inflate.
        ViewGroup contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        int childCount = contentView.getChildCount();
        ViewDataBinding dataBinding;
        // A single child is bound directly; with several children every child is collected in
        // order so the layout's binding can span them all.
        if (childCount == 1) {
            dataBinding = DataBindingUtil.bind(bindingComponent, contentView.getChildAt(childCount - 1), R.layout.activity_add_habits);
        } else {
            View[] views = new View[childCount];
            for (int index = 0; index < childCount; index++) {
                views[index] = contentView.getChildAt(index);
            }
            dataBinding = DataBindingUtil.bind(bindingComponent, views, R.layout.activity_add_habits);
        }
        binding = (ContentBinding) dataBinding;
        viewModel = ViewModelProviders.of(this).get(AddHabitsViewModel.class);
        binding.setViewModel(viewModel);
        // The flag is read from the "status" preferences under the key
        // "hadShowCalendarPermission", with false as the default.
        hadCalendarPermission = CommonUtils.getBooleanPref(this, "status", "hadShowCalendarPermission", false);
        viewModel.getSaveState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean save) {
                // When the flag is set, the explanation dialog is skipped. Otherwise both dialog
                // buttons pass the same CalendarPermissionCallback to their listeners.
                if (hadCalendarPermission) {
                    CalendarPermissions.requestCalendarPermission(AddHabitsActivity.this);
                    return;
                }
                CalendarPermissionCallback callback = new CalendarPermissionCallback(AddHabitsActivity.this);
                new AlertDialog.Builder(AddHabitsActivity.this)
                        .setTitle(R.string.dialog_title_custom_calender)
                        .setMessage(R.string.dialog_msg_add_calendar_events)
                        .setPositiveButton(R.string.dialog_button_continue, new ConfirmClickListener(callback))
                        .setNegativeButton(R.string.dialog_button_not_now, new CancelClickListener(callback))
                        .create().show();
            }
        });

        viewModel.getCloseState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean close) {
                AddHabitsActivity.this.finish();
            }
        });
        viewModel.getSavedState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean saved) {
                // With a start date three days away, the result carries diffday = 3; a start of
                // today or earlier leaves the extra out.
                int daysToStart = viewModel.getDaysToStart();
                Intent intent = new Intent();
                // "diffday" is added only for a start date after today. The caller gets RESULT_OK
                // either way.
                if (daysToStart > 0) {
                    intent.putExtra("diffday",daysToStart);
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        viewModel.getStartDateState().observe(this, new Observer<Boolean>() {

            @Override
            public void onChanged(Boolean aBoolean) {
                // With isPickingStart set, the date callback below writes the pick into
                // startCalendar and startDate.
                isPickingStart = true;
                // The picker opens on the current start date, or on today when none has been
                // chosen yet.
                Calendar calendar = viewModel.startCalendar.getValue();
                if (calendar == null) {
                    calendar = Calendar.getInstance();
                }

                final DatePickerDialog startDatePickerDialog = DatePickerDialog.newInstance( AddHabitsActivity.this,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) ,
                        calendar.get(Calendar.DAY_OF_MONTH));
                // Today is the earliest allowed start.
                startDatePickerDialog.setMinDate(Calendar.getInstance());

                // The bound from endCalendar applies only while the range is not unlimited.
                if (viewModel.endCalendar.getValue() != null && !viewModel.unlimited.getValue()) {
                    Calendar maxDate = viewModel.endCalendar.getValue();
                    // The maximum is set on the default limiter directly, and the day grid, if it
                    // already exists, is told to redraw so the new bound takes effect.
                    startDatePickerDialog.mDefaultLimiter.setMaxDate(maxDate);
                    DayPickerView dayPickerView = startDatePickerDialog.mDayPickerView;
                    if (dayPickerView != null) {
                        dayPickerView.onChange();
                    }
                }

                startDatePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
            }
        });
        viewModel.getEndDateState().observe(this, new Observer<Boolean>() {

            @Override
            public void onChanged(Boolean aBoolean) {

                // With isPickingStart cleared, the pick goes into endCalendar, clears unlimited
                // and sets endDate.
                isPickingStart = false;
                Calendar calendar = viewModel.endCalendar.getValue();
                if (calendar == null) {
                    calendar = Calendar.getInstance();
                }

                final DatePickerDialog endDatePickerDialog = DatePickerDialog.newInstance( AddHabitsActivity.this,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) ,
                        calendar.get(Calendar.DAY_OF_MONTH));
                // Today is set first and is then replaced by the start date when there is one, so
                // an end can never come before either bound.
                endDatePickerDialog.setMinDate(Calendar.getInstance());

                if (viewModel.startCalendar.getValue() != null) {
                    Calendar minDate = viewModel.startCalendar.getValue();
                    endDatePickerDialog.setMinDate(minDate);
                }
                endDatePickerDialog.mTitle = getResources().getString(R.string.life_time);
                // Cancelling the end picker is routed to CalendarPermissionCancelListener.
                endDatePickerDialog.mOnCancelListener = new CalendarPermissionCancelListener(AddHabitsActivity.this);
                endDatePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
            }
        });

        // This keeps startDate in step with startCalendar. The !unlimited guard keeps parseTime off
        // endDate while it holds the lifetime label rather than a date.
        viewModel.startCalendar.observe(this, new Observer<Calendar>() {
            @Override
            public void onChanged(Calendar calendar) {
                String dateTime = TimeUtils.formatTime(calendar.getTimeInMillis(),
                        TimeUtils.getDateFormat());
                viewModel.startDate.set(dateTime);
                // Only the display strings change. If the start moves to June 10 while endDate
                // reads June 5, endDate is rewritten to June 10, and endCalendar itself stays as
                // it was.
                if (!viewModel.unlimited.getValue() && calendar.getTimeInMillis() > TimeUtils.parseTime(viewModel.endDate.get(), TimeUtils.getDateFormat())) {
                    viewModel.endDate.set(dateTime);
                }
            }
        });

        viewModel.endCalendar.observe(this, new Observer<Calendar>() {
            @Override
            public void onChanged(Calendar calendar) {
                String dateTime = TimeUtils.formatTime(calendar.getTimeInMillis(),
                        TimeUtils.getDateFormat());
                viewModel.endDate.set(dateTime);
                // The mirror case: an end set before the shown start rewrites startDate to the
                // same day, and startCalendar is not touched.
                if (calendar.getTimeInMillis() < TimeUtils.parseTime(viewModel.startDate.get(), TimeUtils.getDateFormat())) {
                    viewModel.startDate.set(dateTime);
                }
            }
        });
        viewModel.unlimited.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true is handled. Clearing unlimited leaves the lifetime label in place
                // until onDateSet writes a real end date.
                if (aBoolean) {
                    viewModel.endDate.set(getResources().getString(R.string.life_time));
                }
            }
        });
        viewModel.rule.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String string) {
                // Each string posted to rule is shown as a long snackbar anchored to thirdPanel.
                Snackbar.make(binding.thirdPanel, string, Snackbar.LENGTH_LONG).show();
            }
        });
        viewModel.getAddReminderState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The picker opens at the current hour and minute, in 12-hour mode, with seconds
                // turned off, so onTimeSet normally receives second = 0.
                Calendar calendar = Calendar.getInstance();
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                TimePickerDialog tpd = new TimePickerDialog();
                tpd.mCallback = AddHabitsActivity.this;
                tpd.mInitialTime = new Timepoint(hour, minute, 0);
                tpd.mIs24HourMode = false;
                tpd.mInKbMode = false;
                tpd.mTitle = "";
                tpd.mThemeDark = false;
                tpd.mThemeDarkChanged = false;
                tpd.mVibrate = true;
                tpd.mDismissOnPause = false;
                tpd.mEnableSeconds = false;
                tpd.mEnableMinutes = true;
                tpd.mOkResid = com.wdullaer.materialdatetimepicker.R.string.mdtp_ok;
                tpd.mCancelResid = com.wdullaer.materialdatetimepicker.R.string.mdtp_cancel;
                // The newer picker style is used from SDK 23 up and the older one below it.
                tpd.mVersion = Build.VERSION.SDK_INT < 23 ? TimePickerDialog.Version.VERSION_1 : TimePickerDialog.Version.VERSION_2;
                tpd.mTimePicker = null;
                tpd.show(getSupportFragmentManager(), "TimePickerDialog");
            }
        });


        // The manager is built vertical and then switched, so the rules list scrolls horizontally.
        LinearLayoutManager rulesLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rulesLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.firstList.setLayoutManager(rulesLayoutManager);
        SelectableListAdapter firstListAdapter = new SelectableListAdapter(this);
        firstListAdapter.listener = new SelectableListAdapter.SelectionListener() {
            @Override
            public void onSelectionChanged(List<Boolean> list) {
                // The adapter passes its full list of selection flags on every change, and the
                // view model receives it unchanged.
                viewModel.setRules(list);
            }
        };
        binding.firstList.setAdapter(firstListAdapter);
        binding.firstList.addItemDecoration(new OrientedSpaceDecoration(AppUtils.dpToPx(this, 6.0F), 0, AppUtils.dpToPx(this, 15.0F), AppUtils.dpToPx(this, 15.0F), true));

        // Same set-up as the rules list: built vertical, switched to horizontal.
        LinearLayoutManager remindersLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        remindersLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.secondList.setLayoutManager(remindersLayoutManager);
        binding.secondList.addItemDecoration(new OrientedSpaceDecoration(AppUtils.dpToPx(this, 4.0F), 0, AppUtils.dpToPx(this, 15.0F), 0, true));
        eventAdapter = new TimeListAdapter(this);
        eventAdapter.listener = new TimeListAdapter.TimeClickListener() {
            @Override
            public void onEventSelected(CalendarEvent event, int position) {
                // Tapping a reminder removes it; the reminders observer then redraws the list and
                // updates hasReminders.
                viewModel.removeReminder(event);
            }
        };
        binding.secondList.setAdapter(eventAdapter);
        viewModel.getReminders().observe(this, new Observer<ArrayList<CalendarEvent>>() {
            @Override
            public void onChanged(ArrayList<CalendarEvent> calendars) {
                Log.i("milo", "calendarEvents change");
                // A null list is passed to submitList as is, and then sets hasReminders to false
                // below.
                eventAdapter.submitList(calendars);
                // hasReminders is true exactly when at least one reminder exists. A null or empty
                // list sets it false.
                if (calendars != null && calendars.size() > 0) {
                    viewModel.hasReminders.set(true);
                } else {
                    viewModel.hasReminders.set(false);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden whenever the screen pauses, including when one of the picker
        // dialogs opens on top of it.
        hideKeyboard();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result is passed to CalendarPermissions, together with its request
        // code.
        CalendarPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    public void saveHabit() {
        viewModel.saveHabit();
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View decorView = getWindow().peekDecorView();
        // peekDecorView returns null until the window has a decor view, and in that case nothing
        // is hidden.
        if (decorView != null) {
            imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear,
                           int dayOfMonth) {
        // Calendar.getInstance keeps the current time of day and only the date fields are
        // replaced. Picking month 0, day 15 of a given year gives January 15 of that year at the
        // current clock time.
        if (isPickingStart) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, monthOfYear, dayOfMonth);
            // setValue also triggers the startCalendar observer, which formats the same string and
            // may pull endDate forward. The direct set below writes the same text.
            viewModel.startCalendar.setValue(calendar);
            String dateTime = TimeUtils.formatTime(calendar.getTimeInMillis(),
                    TimeUtils.getDateFormat());
            viewModel.startDate.set(dateTime);
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, monthOfYear, dayOfMonth);
            viewModel.endCalendar.setValue(calendar);
            // A real end date is chosen, so the unlimited flag is cleared. This must happen in the
            // same callback so that later start checks compare against this date and not the
            // lifetime label.
            viewModel.unlimited.setValue(false);
            String dateTime = TimeUtils.formatTime(calendar.getTimeInMillis(),
                    TimeUtils.getDateFormat());
            viewModel.endDate.set(dateTime);
        }
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute,
                      int second) {
        String time = "You picked the following time: " + hourOfDay + "h" + minute
                + "m" + second;
        Log.i("milo", "time:"+ time);
        // Hour, minute and second go to the view model unchanged; the string above is only logged.
        viewModel.addTimeReminder(hourOfDay, minute, second);
    }
}
