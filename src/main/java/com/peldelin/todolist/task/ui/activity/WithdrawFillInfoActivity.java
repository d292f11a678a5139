/*
 * Collects a payout account twice, checks that the two entries match and that the coin balance
 * covers the request, then sends the request through ConvertPutTask while a non-cancelable
 * progress dialog holds the screen. The Position passed as the withdraw_bean extra supplies both
 * numbers. Its x goes into the title and the request, and its y is compared with
 * ExchangeRateHolder.coinsLiveData and later subtracted from it. When the reply parses, the
 * history, sync flag and balance in ExchangeRateHolder are updated and the screen closes. On a
 * network error or an unreadable reply only the dialog is dismissed.
 */
package com.peldelin.todolist.task.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.coins.AsyncTasks;
import app.coins.CommonUtils;
import app.coins.ConvertPutTask;
import app.data.model.Position;
import app.data.model.StatsGroup;
import app.sync.ExchangeRateHolder;
import com.peldelin.todolist.task.ui.activity.base.BaseActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.peldelin.todolist.task.R;
import com.peldelin.todolist.task.application.HabitsApplication;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class WithdrawFillInfoActivity extends BaseActivity {
    public View rootView;
    public EditText accountInput;
    public EditText confirmInput;
    public ImageView checkIcon;
    /**
     * Read once in onCreate from the intent, and every later step reads x and y from it, so the
     * extra must hold a Position.
     */
    public Position withdrawBean;
    /**
     * account and confirmAccount are refreshed from the two inputs on each submit tap; if
     * getText() returns null, the value from an earlier tap is kept.
     */
    public String account;
    public String confirmAccount;
    /**
     * Held in a field so that both request callbacks, which run after onClick returns, can dismiss
     * it.
     */
    public MaterialDialog progressDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.market_withdraw_fill_info);
        rootView = findViewById(R.id.root_layout);
        withdrawBean = (Position) getIntent().getSerializableExtra("withdraw_bean");
        accountInput = findViewById(R.id.fill_account);
        confirmInput = findViewById(R.id.confirm_account);
        TextView withdrawAccountView = findViewById(R.id.app_title);
        findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WithdrawFillInfoActivity.this.finish();
            }
        });
        checkIcon = findViewById(R.id.account_check);
        // The exchange_to_paypal string is formatted with x cast to int.
        withdrawAccountView.setText(String.format(getResources().getString(R.string.exchange_to_paypal), (int) withdrawBean.x));
        confirmInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (accountInput.getText() == null || charSequence == null) {
                    checkIcon.setVisibility(View.GONE);
                    return;
                }
                String account = accountInput.getText().toString();
                if (charSequence.toString().equals(account)) {
                    checkIcon.setVisibility(View.VISIBLE);
                } else {
                    checkIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        findViewById(R.id.exchange_paypal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The balance check runs before any input is read. With a balance of 100 and a y
                // of 150 the tap ends here with a message, even when both accounts are filled in
                // and match.
                if (withdrawBean.y > ExchangeRateHolder.coinsLiveData.getValue()) {
                    Snackbar.make(rootView, "Not enough coins", Snackbar.LENGTH_LONG).show();
                    return;
                }
                // Logged for every tap that passes the balance check, including taps later
                // rejected for an empty or mismatched account.
                FirebaseAnalytics.getInstance(HabitsApplication.appContext).logEvent("withdraw_time", null);
                if (accountInput.getText() != null) {
                    account = accountInput.getText().toString();
                }
                if (confirmInput.getText() != null) {
                    confirmAccount = confirmInput.getText().toString();
                }
                if (account == null || confirmAccount == null) return;
                // Checks run in this order: empty first account, then mismatch. Only an exact
                // match reaches the request.
                if (account.length() > 0) {
                    if (account.equals(confirmAccount)) {
                        // 添加等待dialog
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(WithdrawFillInfoActivity.this);
                        builder.title = "Progress";
                        if (builder.customView != null) {
                            throw new IllegalStateException("You cannot set content() when you're using a custom view.");
                        }
                        builder.content = "Please Wait...";
                        if (builder.customView != null) {
                            throw new IllegalStateException("You cannot set progress() when you're using a custom view.");
                        }
                        builder.indeterminateProgress = true;
                        builder.progress = -2;
                        // Neither back nor an outside touch closes the dialog, so it stays up
                        // until one of the request callbacks dismisses it.
                        builder.cancelable = false;
                        builder.canceledOnTouchOutside = false;

                        progressDialog = new MaterialDialog(builder);
                        progressDialog.show();

                        // Uses String.valueOf on x without the int cast used for the title, so the
                        // event name takes the text form of x's declared type.
                        String money = String.valueOf(withdrawBean.x);

                        FirebaseAnalytics.getInstance(HabitsApplication.appContext).logEvent("me_withdraw_" + money, null);
                        // y and x go to the task as ints, together with the first account string;
                        // the outcome arrives through the two Callback methods.
                        AsyncTasks.execute(new ConvertPutTask(WithdrawFillInfoActivity.this, (int) withdrawBean.y, (int) withdrawBean.x, account, new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onResponse(Call call, Response response) {
                                try {
                                    String rawJson = response.body().string();
                                    StatsGroup ratesHistory = new Gson().fromJson(rawJson, StatsGroup.class);
                                    List<StatsGroup.StatsItem> items = ratesHistory.items;
                                    if (items != null && items.size() > 0) {
                                        // save last history record
                                        CommonUtils.saveAuditRecord(items.get(items.size() - 1));
                                    }
                                    // postValue is used because, unlike setValue, it may be called
                                    // from a thread other than the main one.
                                    ExchangeRateHolder.exchangeHistoryLiveData.postValue(ratesHistory);
                                    ExchangeRateHolder.syncSuccessFlag.postValue(true);
                                    // The balance is recomputed from its value when the reply
                                    // arrives: with 500 coins and a y of 300, the value posted is
                                    // 200.
                                    ExchangeRateHolder.coinsLiveData.postValue((int) (ExchangeRateHolder.coinsLiveData.getValue() - withdrawBean.y));
                                    progressDialog.dismiss();
                                    WithdrawFillInfoActivity.this.finish();

                                } catch (Exception e) {
                                    // A reply that can't be read ends the wait as a network failure
                                    // does: the screen stays open for a retry.
                                    progressDialog.dismiss();
                                }
                            }
                        }));
                    } else {
                        Snackbar.make(rootView, "The two input accounts are different", Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    Snackbar.make(rootView, "The account must not be empty", Snackbar.LENGTH_LONG).show();
                }

            }
        });

    }
}
