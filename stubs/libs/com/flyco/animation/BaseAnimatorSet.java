// Stand-in for FlycoAnimation's BaseAnimatorSet: the type of a dialog's show/dismiss animation.
package com.flyco.animation;

public abstract class BaseAnimatorSet {
}
