/*
 * Detects quick repeated taps: each tick counts one tap, and the second tap within 260 ms of the
 * previous one fires onTrigger and resets.
 */
package app.util;

public abstract class TapCounter {
	private int count, threshold, intervalMillis;
	private long lastTime;

	public TapCounter() {
		this.configure(2, 260);
	}

	private void reset() {
		this.count = 0;
		this.lastTime = 0;
	}

	private void configure(int threshold, int intervalMillis) {
		this.threshold = threshold;
		this.intervalMillis = intervalMillis;
		this.reset();
	}

	protected abstract void onTrigger();

	public boolean tick() {
		// A gap over the interval restarts the count: taps at 0 ms and 300 ms never trigger, but 0
		// ms and 200 ms do.
		if (this.lastTime != 0 && System.currentTimeMillis() - this.lastTime > this.intervalMillis)
			this.reset();

		this.lastTime = System.currentTimeMillis();
		if (++this.count == this.threshold) {
			this.onTrigger();
			this.reset();
			return true;
		}
		return false;
	}
}
