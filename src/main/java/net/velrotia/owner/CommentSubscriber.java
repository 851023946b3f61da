/*
 * Reports a technician comment request back to TechnicianCommentActivity through RxJava callbacks,
 * using the activity's loadingDialog for the whole request. onStart shows the dialog and
 * onCompleted or onError hides it. onNext chooses between opening the success page and showing the
 * server's message.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import net.velrotia.owner.vo.BaseRespVO;

import rx.Subscriber;

/**
 * 提交技师评价的结果：开始时显示提交中，成功后打开评价成功页并关闭评价页，失败时提示。
 */
class CommentSubscriber extends Subscriber<BaseRespVO> {

	/**
	 * Every callback reads or changes this activity's dialog, windows or lifecycle.
	 */
	final TechnicianCommentActivity activity;

	CommentSubscriber(TechnicianCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		// 在订阅的线程（主线程）上调用
		activity.loadingDialog.show();
	}

	@Override
	public void onCompleted() {
		activity.loadingDialog.dismiss();
	}

	@Override
	public void onError(Throwable e) {
		activity.loadingDialog.dismiss();
		Toast.makeText(activity, "评价失败，请稍后重试", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onNext(BaseRespVO result) {
		if (result != null && result.isSuccess()) {
			activity.startActivity(new Intent(activity, TechnicianCommentSucessActivity.class));
			activity.finish();
		} else {
			// A null response or an empty server message falls back to the fixed failure text.
			String msg = result != null ? result.getMsg() : null;
			Toast.makeText(activity, TextUtils.isEmpty(msg) ? "评价失败，请稍后重试" : msg, Toast.LENGTH_SHORT).show();
		}
	}
}
