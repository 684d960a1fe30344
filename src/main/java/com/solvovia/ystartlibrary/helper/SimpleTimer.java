package com.solvovia.ystartlibrary.helper;

import android.os.Handler;

/**
 * a simple timer for periodical execution.
 */
public class SimpleTimer {
	private static final int DELAY_MILLIS = 1000;

	private int mDelayMillis = DELAY_MILLIS;
	private Handler mHandler;
	private OnTimerBuzzListener mBuzzListener;

	/**
	 * listener to handle buzz message, to execute periodical task.
	 */
	public interface OnTimerBuzzListener {
		void onBuzz();
	}

	private Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			if (mBuzzListener != null) {
				mBuzzListener.onBuzz();
			}
			// Reschedules itself after each buzz, so ticks repeat until close(). The period counts
			// from the end of onBuzz, so a slow listener stretches the interval.
			mHandler.postDelayed(this, mDelayMillis);
		}
	};

	public SimpleTimer() {
		// Handler() binds to the calling thread's Looper, so construct on a Looper thread. Buzzes
		// run on that thread.
		mHandler = new Handler();
	}

	public SimpleTimer(int millis) {
		mDelayMillis = millis;
		mHandler = new Handler();
	}

	/**
	 * set the listener for getting buzz
	 * 
	 * @param listener
	 *            the buzz handling listener
	 */
	public void setOnTimerBuzzListener(OnTimerBuzzListener listener) {
		mBuzzListener = listener;
	}

	/**
	 * start the timer
	 */
	public void start() {
		// The first buzz comes one delay after start, not immediately.
		mHandler.postDelayed(mRunnable, mDelayMillis);
	}

	/**
	 * close the timer
	 */
	public void close() {
		mHandler.removeCallbacks(mRunnable);
	}

}
