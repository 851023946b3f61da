/*
 * Watches the coin count field. onTextChanged caps the typed number at the activity's
 * xiuchebiCount. afterTextChanged schedules PayXiuchebiUpdateTask on the activity handler 200 ms
 * later.
 */
package net.velrotia.owner;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

class PayXiuchebiTextWatcher implements TextWatcher {
	final PayActivity activity;

	PayXiuchebiTextWatcher(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int iStart, int iBefore, int iCount) {
	}

	@Override
	public void onTextChanged(CharSequence s, int iStart, int iBefore, int iCount) {
		try {
			int inputXiuChebiCount = Integer.valueOf(s.toString());
			if (inputXiuChebiCount > activity.xiuchebiCount) {
				String message = String.valueOf(activity.xiuchebiCount);
				// Setting the text runs this watcher again, and that pass is within the cap.
				// Example: with 5 coins, typing 8 resets the field to 5 and shows the limit toast.
				activity.mXiuchebiNumET.setText(String.valueOf(message));
				Toast.makeText(activity, "最多使用" + activity.xiuchebiCount + "个修车币", Toast.LENGTH_SHORT).show();
			}
		} catch (NumberFormatException ex) {
			//没有输入任何字符或输入的不是数字时忽略
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Each edit posts its own task and none are removed, so quick edits each lead to a
		// request.
		activity.handler.postDelayed(new PayXiuchebiUpdateTask(this), 200);
	}
}
