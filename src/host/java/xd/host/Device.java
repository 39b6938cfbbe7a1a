package xd.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part of a device, under Robolectric: it launches the manifest's launcher activity,
 * lets game time pass on the main looper, starts each activity that the program asks for, and
 * destroys each one that finishes, as the system would.
 */
public class Device {
	/**
	 * In start order, so the last one is the top; holds only activities not yet destroyed.
	 */
	private final List<ActivityController<? extends Activity>> mActivities = new ArrayList<ActivityController<? extends Activity>>();

	/**
	 * Goes through start(), so the launcher activity is tracked like any other.
	 */
	public Activity launch() throws ClassNotFoundException {
		final Context context = RuntimeEnvironment.getApplication();
		return this.start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
	}

	/** Launches the program, lets pMillis of real time pass (the logo's pause), then follows it. */
	public Activity launchAndWait(final long pMillis) throws ClassNotFoundException, InterruptedException {
		this.launch();
		// Real time, not looper time: idling the looper alone does not end the logo's pause (see
		// XdLogoTest).
		Thread.sleep(pMillis);
		return this.run(100);
	}

	public Activity start(final Intent pIntent) throws ClassNotFoundException {
		// The intent must name a component. An unknown class throws ClassNotFoundException, and a
		// class that is not an Activity throws ClassCastException.
		final Class<? extends Activity> activityClass = Class.forName(pIntent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs create, start, resume and makes it visible, as a launch does.
		final ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, pIntent).setup();
		this.mActivities.add(controller);
		return controller.get();
	}

	/** Lets pMillis of time pass on the main looper, then follows the program's starts and finishes. */
	public Activity run(final long pMillis) throws ClassNotFoundException {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMillis));
		boolean changed = true;
		// Repeats until a pass neither destroys nor starts anything, since a destroyed activity
		// may start another and a started one may finish at once.
		while (changed) {
			changed = false;
			// A copy, because removing from the list being iterated would throw
			// ConcurrentModificationException.
			for (final ActivityController<? extends Activity> controller : new ArrayList<ActivityController<? extends Activity>>(this.mActivities)) {
				if (controller.get().isFinishing()) {
					this.mActivities.remove(controller);
					// The same order in which the system tears an activity down.
					controller.pause().stop().destroy();
					changed = true;
				}
			}
			// Each call takes the next queued intent off, and null ends the loop.
			for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; changed = true) {
				this.start(intent);
			}
		}
		// Null once nothing is left running, as after the menu's exit button.
		return this.top();
	}

	/** The activity started last of those still running. */
	public Activity top() {
		return this.mActivities.isEmpty() ? null : this.mActivities.get(this.mActivities.size() - 1).get();
	}

	/** A finger's action at a point of the screen. */
	public void touch(final Activity pActivity, final int pAction, final float pX, final float pY) {
		final long now = SystemClock.uptimeMillis();
		// One pointer, whose gesture starts now, with no meta keys.
		final MotionEvent event = MotionEvent.obtain(now, now, pAction, pX, pY, 0);
		pActivity.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Finishes every running activity, as leaving the program does. */
	public void close() throws ClassNotFoundException {
		// finish() only marks the activity; run(0) below destroys it and starts whatever finishing
		// asks for, such as the menu again.
		for (final ActivityController<? extends Activity> controller : this.mActivities) {
			controller.get().finish();
		}
		this.run(0);
	}
}
