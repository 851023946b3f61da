/*
 * Reads the trimmed coin field and passes it to requestCoins whatever it holds. It then stores the
 * value in coinsUsed only when it parses as an integer.
 */
package net.velrotia.owner;

class PayXiuchebiUpdateTask implements Runnable {
	final PayXiuchebiTextWatcher listener;

	PayXiuchebiUpdateTask(PayXiuchebiTextWatcher listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		String coins = listener.activity.mXiuchebiNumET.getText().toString().trim();
		listener.activity.requestCoins(coins);

		try {
			listener.activity.coinsUsed = Integer.valueOf(coins);
		} catch (NumberFormatException ex) {
			//输入的不是数字时忽略
		}
	}
}
