/*
 * Forced-update dialog that shows a change log in a WebView along with the current and new version
 * labels. The caller sets the log and versions, then shows the dialog; onCreate inflates a layout
 * found by name through MResource and copies those fields into the views. For that reason setLog
 * and setVersion must be called before the dialog is first created. The update button passes the
 * dialog to the listener, and the cancel button ends the whole process. Both button actions run
 * only when a listener is set.
 */
package com.jaldaria.pahx.police.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.jaldaria.update.utils.MResource;
import com.jaldaria.update.utils.UpdateUtils;
import com.jaldaria.update.utils.dialog.BaseDialog;

public class UpdateMustDialog extends BaseDialog {

	public interface UpdateDialogListener {
		void updateNow(Dialog dialog);
	}

	private UpdateDialogListener mListener;

	private TextView titleTextView;
	private WebView logWebView;
	private TextView nowVersionTextView;
	private TextView updateVersionTextView;
	private Button updateButton;
	private Button cancelButton;

	private String log;

	private String nowVersion;
	private String updateVersion;

	public UpdateMustDialog(Context context) {
		// The default theme is resolved at runtime as the style resource named "dialog".
		super(context, MResource.getIdByName(context, "style", "dialog"));
		mContext = context;
	}

	public UpdateMustDialog(Context context, int themeResId) {
		super(context, themeResId);
		mContext = context;
	}

	public void setUpdateDialogListener(UpdateDialogListener listener) {
		this.mListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(MResource.getIdByName(mContext, "layout", "esintupdate_dialog_must_update"));
		// initView must run before initEvent, because initEvent attaches listeners to the buttons
		// that initView looks up.
		initData();
		initView();
		initEvent();
	}

	@Override
	public void initData() {
		super.initData();
	}

	private void initView() {
		titleTextView = (TextView) findViewById(MResource.getIdByName(mContext, "", "tv_esintupdate_updateDialog_title"));
		logWebView = (WebView) findViewById(MResource.getIdByName(mContext, "", "wv_esintupdate_updateDialog_content"));
		nowVersionTextView = (TextView) findViewById(MResource.getIdByName(mContext, "",
				"tv_esintupdate_updateDialog_nowVersion"));
		updateVersionTextView = (TextView) findViewById(MResource.getIdByName(mContext, "", "tv_esintupdate_updateDialog_updatevVrsion"));
		updateButton = (Button) findViewById(MResource.getIdByName(mContext, "",
				"bt_esintupdate_updateDialog_update"));
		cancelButton = (Button) findViewById(MResource.getIdByName(mContext, "",
				"bt_esintupdate_updateDialog_cancel"));
		
		// Outside touches do not close the dialog, so the only ways out offered here are the two
		// buttons.
		setCanceledOnTouchOutside(false);
		
		initWebView(logWebView);
		// log is read only at this point; calling setLog after onCreate does not change what the
		// WebView shows.
		logWebView.loadData(log, "text/html; charset=UTF-8", null);
		nowVersionTextView.setText(nowVersion);
		updateVersionTextView.setText(updateVersion);
	}
	
	/**
	 * WebSettings.setTextSize is a deprecated Android API, hence the suppression.
	 */
	@SuppressWarnings("deprecation")
	private void initWebView(WebView webview) {
		WebSettings webSetting = webview.getSettings();
		webSetting.setTextSize(WebSettings.TextSize.NORMAL);
	}
	
	@Override
	public void initEvent() {
		super.initEvent();
		updateButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}
	
	public void setLog(String log) {
		this.log = log;
	}
	
	/**
	 * Each stored value is a localized label with the given version appended, for example the
	 * esintupdate_nowVersion text followed by "1.2". It relies on mContext, which both
	 * constructors set.
	 */
	public void setVersion(String nowVersion, String updateVersion) {
		this.nowVersion = mContext.getResources().getString(MResource.getIdByName(mContext, "string", "esintupdate_nowVersion")) + nowVersion;
		this.updateVersion = mContext.getResources().getString(MResource.getIdByName(mContext, "string", "esintupdate_updateVersion")) + updateVersion;
	}

	@Override
	public void onClick(View v) {
		// super.onClick always runs; when no listener is set, a button click does nothing more
		// than that.
		super.onClick(v);
		if (mListener != null) {
			if (v.getId() == MResource.getIdByName(mContext, "",
					"bt_esintupdate_updateDialog_update")) {
				mListener.updateNow(this);
			} else if (v.getId() == MResource.getIdByName(mContext, "",
					"bt_esintupdate_updateDialog_cancel")) {
				// Cancelling exits the process instead of dismissing the dialog, so the app cannot
				// continue without the update.
				System.exit(0);
				UpdateUtils.setUpdating(false);
			}
		}
	}
}
