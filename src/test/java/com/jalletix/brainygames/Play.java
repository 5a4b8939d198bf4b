package com.jalletix.brainygames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.text.Text;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.robolectric.Robolectric;

/** Plays the game as a player does: taps on the render view in camera units, keys, and time. */
final class Play {
	private Play() {
	}

	static void tap(SimpleBaseGameActivity pActivity, float pCameraX, float pCameraY) {
		View view = ((ViewGroup) pActivity.findViewById(android.R.id.content)).getChildAt(0);
		float x = pCameraX * view.getWidth() / pActivity.getEngine().getCamera().getWidth();
		float y = pCameraY * view.getHeight() / pActivity.getEngine().getCamera().getHeight();
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
	}

	/** Taps the centre of an entity, as it is drawn. */
	static void tap(SimpleBaseGameActivity pActivity, IEntity pEntity) {
		tap(pActivity, pEntity.getX() + pEntity.getWidth() / 2, pEntity.getY() + pEntity.getHeight() / 2);
	}

	/** Taps the item with this id in the scene's shown child scene (a menu). */
	static void tapMenuItem(SimpleBaseGameActivity pActivity, int pId) {
		tap(pActivity, menuItem(pActivity.getEngine().getScene().getChildScene(), pId));
	}

	static IMenuItem menuItem(Scene pMenu, int pId) {
		for (int i = 0; i < pMenu.getChildCount(); i++) {
			IMenuItem item = (IMenuItem) pMenu.getChildByIndex(i);
			if (item.getID() == pId) {
				return item;
			}
		}
		throw new AssertionError("no menu item " + pId);
	}

	/** The text of a menu item: the text item inside its colour decorator. */
	static String label(IMenuItem pItem) {
		return Play.<Text>field(pItem, "mMenuItem").getText().toString();
	}

	/** The heading (id -1) of the menu shown at the end of a game. */
	static String endMenu(SimpleBaseGameActivity pActivity) {
		return label(menuItem(pActivity.getEngine().getScene().getChildScene(), -1));
	}

	/** Taps a help screen and checks that it opens its game on top and finishes. */
	static void assertTapOpens(Class<? extends SimpleBaseGameActivity> pHelp, Class<?> pGame) {
		SimpleBaseGameActivity help = Robolectric.buildActivity(pHelp).setup().get();
		tap(help, 400, 240);
		Intent intent = shadowOf(help).getNextStartedActivity();
		assertEquals(pGame.getName(), intent.getComponent().getClassName());
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(help.isFinishing());
	}

	static void key(Activity pActivity, int pKeyCode) {
		pActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, pKeyCode));
		pActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, pKeyCode));
	}

	static void idle(long pMillis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMillis));
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object pObject, String pName) {
		try {
			Field field = pObject.getClass().getDeclaredField(pName);
			field.setAccessible(true);
			return (T) field.get(pObject);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
