/*
 * Converts small integer animation codes into animation resource ids, and pairs each slide-in code
 * with its matching slide-out code.
 */
package dk.brarono.aarstiderne.dialog;

import android.annotation.SuppressLint;

import com.aarstiderne.android.R;

public final class AnimationResources {

    // Maps an enter animation type to the matching exit animation type
    @SuppressLint("SwitchIntDef")
    public static int mapToExitDirection(int entryDirection) {
        // Only the three slide-ins have partners. For example, 1 gives 4, so in_from_left pairs
        // with out_left. The fade codes 7 and 8, and any other value, give 0.
        switch (entryDirection) {
            case 1:
                return 4;
            case 2:
                return 5;
            case 3:
                return 6;
            default:
                return 0;
        }
    }

    public static int getAnimationResource(int animationType) {
        // Codes 1 to 8 each map to one resource, and any other code returns 0 instead of throwing.
        switch (animationType) {
            case 1:
                return R.anim.in_from_left;
            case 2:
                return R.anim.in_from_right;
            case 3:
                return R.anim.in_from_bottom;
            case 4:
                return R.anim.out_left;
            case 5:
                return R.anim.out_right;
            case 6:
                return R.anim.out_bottom;
            case 7:
                return R.anim.fade_in;
            case 8:
                return R.anim.fade_out;
            default:
                return 0;
        }
    }
}
