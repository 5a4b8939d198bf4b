/* Engine stand-in (stubs/): a plain replacement for the AndEngine class of this name, with only what the game calls; no OpenGL and no drawing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Moves its entity along the path at an even speed over its duration, and tells its listeners
 * when the path starts, when each waypoint (segment) starts and finishes, and when it finishes.
 */
public class PathModifier implements IEntityModifier {
	private final float mDuration;
	private final Path mPath;
	private final IEntityModifierListener mEntityModifierListener;
	private final IPathModifierListener mPathModifierListener;
	private float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;
	/**
	 * False until set, so Entity.onUpdate keeps a finished path registered; in AndEngine a
	 * modifier unregisters itself when finished by default.
	 */
	private boolean mAutoUnregisterWhenFinished;
	private int mWaypoint;

	public PathModifier(final float pDuration, final Path pPath) {
		this(pDuration, pPath, null, null);
	}

	public PathModifier(final float pDuration, final Path pPath, final IPathModifierListener pPathModifierListener) {
		this(pDuration, pPath, null, pPathModifierListener);
	}

	/**
	 * Takes any path, while AndEngine throws when the path has fewer than 2 points.
	 */
	public PathModifier(final float pDuration, final Path pPath, final IEntityModifierListener pEntityModifierListener,
			final IPathModifierListener pPathModifierListener) {
		this.mDuration = pDuration;
		this.mPath = pPath;
		this.mEntityModifierListener = pEntityModifierListener;
		this.mPathModifierListener = pPathModifierListener;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public boolean isAutoUnregisterWhenFinished() {
		return this.mAutoUnregisterWhenFinished;
	}

	@Override
	public void setAutoUnregisterWhenFinished(final boolean pAutoUnregisterWhenFinished) {
		this.mAutoUnregisterWhenFinished = pAutoUnregisterWhenFinished;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		if (this.mFinished) {
			return;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			if (this.mEntityModifierListener != null) {
				this.mEntityModifierListener.onModifierStarted(this, pEntity);
			}
			if (this.mPathModifierListener != null) {
				this.mPathModifierListener.onPathStarted(this, pEntity);
				this.mPathModifierListener.onPathWaypointStarted(this, pEntity, 0);
			}
		}
		this.mSecondsElapsed = Math.min(this.mSecondsElapsed + pSecondsElapsed, this.mDuration);
		final float progress = this.mDuration == 0 ? 1 : this.mSecondsElapsed / this.mDuration;
		final float distance = this.mPath.getLength() * progress;
		final int lastWaypoint = this.mPath.mSize - 2;
		while (this.mWaypoint < lastWaypoint && distance >= this.mPath.getLength(this.mWaypoint + 1)) {
			this.onWaypointFinished(pEntity);
			this.mWaypoint++;
			if (this.mPathModifierListener != null) {
				this.mPathModifierListener.onPathWaypointStarted(this, pEntity, this.mWaypoint);
			}
		}
		if (progress >= 1) {
			pEntity.setPosition(this.mPath.mXs[lastWaypoint + 1], this.mPath.mYs[lastWaypoint + 1]);
			this.onWaypointFinished(pEntity);
			this.mFinished = true;
			if (this.mPathModifierListener != null) {
				this.mPathModifierListener.onPathFinished(this, pEntity);
			}
			if (this.mEntityModifierListener != null) {
				this.mEntityModifierListener.onModifierFinished(this, pEntity);
			}
		} else {
			final int i = this.mWaypoint;
			final float segmentStart = this.mPath.getLength(i);
			final float segmentLength = this.mPath.getLength(i + 1) - segmentStart;
			final float t = segmentLength == 0 ? 1 : (distance - segmentStart) / segmentLength;
			pEntity.setPosition(this.mPath.mXs[i] + (this.mPath.mXs[i + 1] - this.mPath.mXs[i]) * t,
					this.mPath.mYs[i] + (this.mPath.mYs[i + 1] - this.mPath.mYs[i]) * t);
		}
	}

	private void onWaypointFinished(final IEntity pEntity) {
		if (this.mPathModifierListener != null) {
			this.mPathModifierListener.onPathWaypointFinished(this, pEntity, this.mWaypoint);
		}
	}

	public static class Path {
		private final float[] mXs;
		private final float[] mYs;
		/** The length along the path from its first point to each point, summed as points are added. */
		private final float[] mLengths;
		private int mSize;

		public Path(final int pLength) {
			this.mXs = new float[pLength];
			this.mYs = new float[pLength];
			this.mLengths = new float[pLength];
		}

		public Path to(final float pX, final float pY) {
			this.mXs[this.mSize] = pX;
			this.mYs[this.mSize] = pY;
			if (this.mSize > 0) {
				this.mLengths[this.mSize] = this.mLengths[this.mSize - 1]
						+ (float) Math.hypot(pX - this.mXs[this.mSize - 1], pY - this.mYs[this.mSize - 1]);
			}
			this.mSize++;
			return this;
		}

		/** The length along the path from its first point to its point at the given index. */
		float getLength(final int pIndex) {
			return this.mLengths[pIndex];
		}

		float getLength() {
			return this.getLength(this.mSize - 1);
		}
	}

	public interface IPathModifierListener {
		void onPathStarted(PathModifier pPathModifier, IEntity pEntity);

		void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

		void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

		void onPathFinished(PathModifier pPathModifier, IEntity pEntity);
	}
}
