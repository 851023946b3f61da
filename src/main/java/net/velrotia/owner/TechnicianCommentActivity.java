/*
 * Collects a skill rating, a service rating and optional text for an order and sends them through
 * the comment service. onCreate reads the order and mechanic ids from the launching intent and the
 * owner id from stored preferences before building the views, so all three are set before the
 * submit button can call submitComment. The request runs on the IO scheduler, and its result
 * reaches a CommentSubscriber holding this activity on the main thread.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import net.velrotia.owner.api.ApiClient;
import net.velrotia.owner.api.CommentService;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.widgets.LoadingDialog;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TechnicianCommentActivity extends AppCompatActivity {

	private RatingBar skillRatingBar;
	private RatingBar serviceRatingBar;

	private EditText contentEdit;
	private Button submitBtn;

	private String ownerId;
	private String mechanicId;
	private String orderId;

	private CommentService commentService;
	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Both intent extras are null if the caller did not supply them.
		orderId = intent.getStringExtra("orderId");
		mechanicId = intent.getStringExtra("mechanicId");
		// Falls back to an empty string when no owner id has been stored.
		ownerId = PreferenceHelper.getString(getApplicationContext(), "ownerId", "");

		// The layout must be set before initViews, whose findViewById lookups need the inflated
		// views.
		setContentView(R.layout.activity_technician_comment);

		initViews();

		commentService = ApiClient.getInstance(getApplicationContext()).getCommentService();
	}

	/**
	 * The int casts truncate ratings, so a bar showing 3.5 stars sends 3.
	 */
	final void submitComment() {
		int serviceRateValue = (int) serviceRatingBar.getRating();
		int skillRateValue = (int) skillRatingBar.getRating();

		String content = contentEdit.getText().toString();

		Observable observable;
		
		// The comment text is optional; without it the request omits the content.
		if (TextUtils.isEmpty(content)) {
			observable = commentService.submitComment(skillRateValue, serviceRateValue, mechanicId, ownerId, orderId);
		} else {
			observable = commentService.submitComment(skillRateValue, serviceRateValue, content, mechanicId, ownerId, orderId);
		}

		// Network work runs on IO threads, and results are delivered on the main thread so the
		// subscriber can update views.
		observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new CommentSubscriber(this));
	}

	private void initViews() {
		((TextView) findViewById(R.id.titleTV)).setText(getResources().getString(R.string.owner_comment));

		// The dialog is built here with its "submitting" message but is not shown in this class.
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setMessage(getResources().getString(R.string.submitting));

		skillRatingBar = (RatingBar) findViewById(R.id.skillRatingBar);
		serviceRatingBar = (RatingBar) findViewById(R.id.serviceRatingBar);
		contentEdit = (EditText) findViewById(R.id.contentEdit);
		submitBtn = (Button) findViewById(R.id.submitBtn);
		submitBtn.setOnClickListener(new SubmitClickListener(this));

		findViewById(R.id.backBtn).setOnClickListener(new BackClickListener(this));
	}

}
