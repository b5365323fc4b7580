/*
 * Robolectric tests of fragment strict mode. Each kind of violation is built for one unattached
 * Fragment and run through PolicyViolationRunnable, which hands it to the policy's listener; here
 * the listener collects violations in order, and their messages are checked word for word.
 * DeathPenaltyRunnable instead logs under FragmentStrictMode, with the violation attached, and
 * throws that same object.
 */
package fragment.strictmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Fragment misuse reported to a strict-mode policy's listener, and the death penalty. */
@RunWith(RobolectricTestRunner.class)
public class FragmentViolationTest {
    /**
     * Never attached to anything; only its text form goes into the messages.
     */
    private final Fragment fragment = new Fragment();

    @Test
    public void eachViolationReachesThePolicyListener() {
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        List<FragmentViolation> seen = new ArrayList<>();
        StrictModeSettings.ViolationPolicy policy = new StrictModeSettings.ViolationPolicy(seen::add);
        List<FragmentViolation> violations = List.of(
                new FragmentReuseViolation(fragment, "f-1"),
                new FragmentTagViolation(fragment, container),
                new FragmentContainerViolation(fragment, container),
                new UserVisibleHintViolation(fragment, true));

        for (FragmentViolation violation : violations) {
            // run is called directly, so each violation reaches the listener at once and in list
            // order.
            new PolicyViolationRunnable(policy, violation).run();
        }

        assertEquals(violations, seen);
        assertEquals("Attempting to reuse fragment " + fragment + " with previous ID f-1", seen.get(0).getMessage());
        assertEquals("Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container,
                seen.get(1).getMessage());
        assertEquals("Attempting to add fragment " + fragment + " to container " + container
                + " which is not a FragmentContainerView", seen.get(2).getMessage());
        assertEquals("Attempting to set user visible hint to true for fragment " + fragment, seen.get(3).getMessage());
        assertSame(container, ((FragmentContainerViolation) seen.get(2)).container);
    }

    @Test
    public void deathPenaltyLogsAndThrowsTheViolation() {
        FragmentViolation violation = new FragmentReuseViolation(fragment, "f-2");

        // Runnable.run declares no checked exceptions, so FragmentViolation must be unchecked for
        // it to be thrown from here.
        FragmentViolation thrown = assertThrows(FragmentViolation.class,
                () -> new DeathPenaltyRunnable("HomeFragment", violation).run());

        assertSame(violation, thrown);
        assertSame(fragment, thrown.fragment);
        ShadowLog.LogItem logged = ShadowLog.getLogsForTag("FragmentStrictMode").get(0);
        assertEquals("Policy violation with PENALTY_DEATH in HomeFragment", logged.msg);
        assertSame(violation, logged.throwable);
    }
}
