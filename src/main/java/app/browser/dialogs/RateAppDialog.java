/*
 * Shows a full-screen rating dialog with five tappable stars, a face image and a message, and
 * sends the rate button to either a store page or a feedback email. The instance initializer
 * builds ratingLabels, which pairs each face drawable with a message string, and onClick picks
 * from it by the zero-based star index. onCreateView must run first, because it inflates the
 * layout and sets binding. onViewCreated then uses binding to wire click listeners and start a
 * staggered star-pulse animation. selectedRating carries the current choice between star taps and
 * the rate button.
 */
package app.browser.dialogs;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import app.mediation.CollectionsKt;
import app.mediation.Preconditions;
import app.mediation.CollectPreconditions;

import com.norvolor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import app.browser.databinding.RateDialogBinding;
import app.browser.util.BrowserUtils;
import s1.ChangeBounds;
import s1.TransitionManager;
import s1.Transition;
import s8.RegularImmutableMap;

/**
 * Handles every click itself: onClick tells the rate button, the cancel icon and the star views
 * apart by view id.
 */
public class RateAppDialog extends DialogFragment implements View.OnClickListener {
    public static final int NO_FLAGS = 0;

    /**
     * Set in onCreateView and read in onViewCreated and onClick, so it is null until the view is
     * inflated.
     */
    public RateDialogBinding binding;
    /**
     * Filled in onViewCreated in starIds order, so the same index names the same star in both
     * lists, which onClick depends on.
     */
    public final ArrayList<AppCompatImageView> starViews = new ArrayList<>();
    /**
     * Holds five entries, each pairing a face drawable with a message string; onClick reads its
     * key set and its values by the selected star index.
     */
    public final s8.ImmutableListMultimap<Integer, Integer> ratingLabels;
    /**
     * Gives the zero-based rating order: star_1 is rating 0 and star_5 is rating 4.
     */
    public final ArrayList<Integer> starIds = s8.Lists.newArrayList(new Integer[]{R.id.star_1, R.id.star_2, R.id.star_3, R.id.star_4, R.id.star_5});
    /**
     * -1 means no star is selected; otherwise this is the zero-based index of the last star
     * tapped.
     */
    public int selectedRating = -1;

    {
        // Each drawable key is distinct and gets one string value, so the built multimap holds
        // five keys and five values; the first three faces share one message and the last two
        // share another.
        s8.ImmutableMultimap.Builder<Integer, Integer> builder = new s8.ImmutableMultimap.Builder<>();

        builder.put(R.drawable.ic_rate_sad, R.string.oh_no);
        builder.put(R.drawable.ic_rate_ok, R.string.oh_no);
        builder.put(R.drawable.ic_rate_smile, R.string.oh_no);
        builder.put(R.drawable.ic_rate_happy, R.string.we_like_you_too);
        builder.put(R.drawable.ic_rate_love, R.string.we_like_you_too);

        // Builds the immutable multimap of rating image to rating text
        Set entries = builder.a.entrySet();
        s8.ImmutableListMultimap labels;
        if (entries.isEmpty()) {
            labels = s8.EmptyImmutableListMultimap.u;
        } else {
            s8.CompactHashMap.EntrySetView entrySet = (s8.CompactHashMap.EntrySetView) entries;
            // Starts with room for one key and one value per builder entry, stored as alternating
            // key, value slots.
            Object[] keysAndValues = new Object[entrySet.size() * 2];
            int size = 0;
            int valueCount = 0;
            for (Map.Entry entry : (Iterable<Map.Entry>) (Iterable) entrySet) {
                Object key = entry.getKey();
                // Each key's values are copied into an immutable list, and that list is what gets
                // stored as the map value.
                AbstractCollection values = s8.ImmutableList.copyOf((Collection) entry.getValue());
                // Keys with an empty value collection are skipped, so size can CollectionsKt smaller than the
                // number of builder entries.
                if (!values.isEmpty()) {
                    int newSize = size + 1;
                    int required = newSize * 2;
                    // Grows the array only if more entries arrive than were counted up front; with
                    // the five distinct builder keys here, required never exceeds the initial
                    // length of 10.
                    if (required > keysAndValues.length) {
                        keysAndValues = Arrays.copyOf(keysAndValues, s8.ImmutableCollection.Builder.expandedCapacity(keysAndValues.length, required));
                    }
                    CollectPreconditions.checkEntryNotNull(key, values);
                    int offset = size * 2;
                    keysAndValues[offset] = key;
                    keysAndValues[offset + 1] = values;
                    // valueCount totals the string values across all kept keys, five here, and is
                    // passed to the multimap constructor below.
                    valueCount += values.size();
                    size = newSize;
                }
            }
            RegularImmutableMap map;
            // Three cases follow: no kept keys uses a preset map instance, one entry needs no hash
            // table, and two or more build an open-addressing table.
            if (size == 0) {
                map = RegularImmutableMap.x;
            } else {
                Object hashTable = null;
                if (size == 1) {
                    CollectPreconditions.checkEntryNotNull(keysAndValues[0], keysAndValues[1]);
                    map = new RegularImmutableMap<>(null, keysAndValues, 1);
                } else {
                    Preconditions.checkPositionIndex(size, keysAndValues.length >> 1);
                    int minSize = Math.max(size, 2);
                    int tableSize;
                    if (minSize < 751619276) {
                        // Sizes the table to the smallest power of two whose 70% still covers
                        // minSize, which keeps probe chains short. For size 5: highestOneBit(4) <<
                        // 1 is 8, and 8 * 0.7 = 5.6 is not below 5, so tableSize is 8.
                        for (tableSize = Integer.highestOneBit(minSize - 1) << 1; tableSize * 0.7 < minSize; tableSize <<= 1) {}
                    } else {
                        tableSize = 1073741824;
                        Preconditions.checkArgument(minSize < 1073741824, "collection too large");
                    }
                    if (size == 1) {
                        CollectPreconditions.checkEntryNotNull(keysAndValues[0], keysAndValues[1]);
                    } else {
                        // tableSize is a power of two, so bucket & mask wraps a probe position
                        // into the table the same way a modulo would.
                        int mask = tableSize - 1;
                        // Picks the narrowest slot type that can hold every key index; size 5 here
                        // gives an 8-slot byte table. With at most 128 slots, size stays at or
                        // below 89 and key indexes at or below 176, under the 255 empty marker.
                        // The short table likewise keeps key indexes below 65535.
                        if (tableSize <= 128) {
                            byte[] table = new byte[tableSize];
                            hashTable = table;
                            // Every slot starts as -1, which the & 0xff below reads back as 255,
                            // marking the slot empty.
                            Arrays.fill(table, (byte) -1);
                            int entryIndex = 0;
                            while (entryIndex < size) {
                                // Slots store the even array index of a key, so a probe can
                                // compare keys directly; keyIndex ^ 1 is the odd index of that
                                // key's value.
                                int keyIndex = entryIndex * 2 + 0;
                                Object mapKey = keysAndValues[keyIndex];
                                Object mapValue = keysAndValues[keyIndex ^ 1];
                                CollectPreconditions.checkEntryNotNull(mapKey, mapValue);
                                // Uses linear probing: it starts at the smeared hash bucket and
                                // steps forward one slot at a time, wrapping through the mask,
                                // until it finds an empty slot.
                                int bucket = q.Hashing.smear(mapKey.hashCode());
                                while (true) {
                                    bucket &= mask;
                                    // The & 0xff turns the signed byte back into an unsigned index
                                    // in the range 0 to 255.
                                    int existing = table[bucket] & 0xff;
                                    if (existing == 255) {
                                        table[bucket] = (byte) keyIndex;
                                        entryIndex++;
                                        break;
                                    }
                                    // Finding an equal key already in the table means the key is a
                                    // duplicate, and building stops with a thrown exception.
                                    if (keysAndValues[existing].equals(mapKey)) {
                                        throw RegularImmutableMap.d(mapKey, mapValue, keysAndValues, existing);
                                    }
                                    bucket++;
                                }
                            }
                        } else if (tableSize <= 32768) {
                            short[] table = new short[tableSize];
                            hashTable = table;
                            Arrays.fill(table, (short) -1);
                            int entryIndex = 0;
                            while (entryIndex < size) {
                                int keyIndex = entryIndex * 2 + 0;
                                Object mapKey = keysAndValues[keyIndex];
                                Object mapValue = keysAndValues[keyIndex ^ 1];
                                CollectPreconditions.checkEntryNotNull(mapKey, mapValue);
                                int bucket = q.Hashing.smear(mapKey.hashCode());
                                while (true) {
                                    bucket &= mask;
                                    int existing = table[bucket] & 0xffff;
                                    if (existing == 65535) {
                                        table[bucket] = (short) keyIndex;
                                        entryIndex++;
                                        break;
                                    }
                                    if (keysAndValues[existing].equals(mapKey)) {
                                        throw RegularImmutableMap.d(mapKey, mapValue, keysAndValues, existing);
                                    }
                                    bucket++;
                                }
                            }
                        } else {
                            // The largest tables use plain int slots, where -1 itself marks an
                            // empty slot.
                            int[] table = new int[tableSize];
                            hashTable = table;
                            Arrays.fill(table, -1);
                            int entryIndex = 0;
                            while (entryIndex < size) {
                                int keyIndex = entryIndex * 2 + 0;
                                Object mapKey = keysAndValues[keyIndex];
                                Object mapValue = keysAndValues[keyIndex ^ 1];
                                CollectPreconditions.checkEntryNotNull(mapKey, mapValue);
                                int bucket = q.Hashing.smear(mapKey.hashCode());
                                while (true) {
                                    bucket &= mask;
                                    int existing = table[bucket];
                                    if (existing == -1) {
                                        table[bucket] = keyIndex;
                                        entryIndex++;
                                        break;
                                    }
                                    if (keysAndValues[existing].equals(mapKey)) {
                                        throw RegularImmutableMap.d(mapKey, mapValue, keysAndValues, existing);
                                    }
                                    bucket++;
                                }
                            }
                        }
                    }
                    // Builds the map from the alternating key/value array, the probe table and the
                    // entry count.
                    map = new RegularImmutableMap<>(hashTable, keysAndValues, size);
                }
            }
            labels = new s8.ImmutableListMultimap<>(map, valueCount);
        }
        ratingLabels = labels;
    }

    /**
     * Finds each required child by id and fails fast if any is absent. i always holds the id
     * currently being looked up, so the exception after the nested checks names the first missing
     * view. For example, if tvRateText is absent, i is R.id.tvRateText when the lookups stop.
     */
    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saved) {
        View view = inflater.inflate(R.layout.dialog_rate_app, container, false);
        int i = R.id.btRate;
        final MaterialButton rate;
        if ((rate = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
            ConstraintLayout topLayout;
            i = R.id.clRateContainer;
            final ConstraintLayout mainLayout;
            if ((mainLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
                final Flow flow;
                i = R.id.flow;
                if ((flow = (Flow) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
                    final AppCompatImageView cancel;
                    i = R.id.ivCancelRate;
                    if ((cancel = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
                        final AppCompatImageView rateExpression;
                        i = R.id.ivRateExpression;
                        if ((rateExpression = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
                            final AppCompatImageView rateImg;
                            i = R.id.ivRateImg;
                            if ((rateImg = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
                                final AppCompatImageView star1;
                                i = R.id.star_1;
                                if ((star1 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
                                    final AppCompatImageView star2;
                                    i = R.id.star_2;
                                    if ((star2 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
                                        final AppCompatImageView star3;
                                        i = R.id.star_3;
                                        if ((star3 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
                                            final AppCompatImageView star4;
                                            i = R.id.star_4;
                                            if ((star4 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
                                                final AppCompatImageView star5;
                                                i = R.id.star_5;
                                                if ((star5 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
                                                    final MaterialTextView rateBottom;
                                                    i = R.id.tvRateBottom;
                                                    if ((rateBottom = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
                                                        final MaterialTextView rateText;
                                                        i = R.id.tvRateText;
                                                        if ((rateText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
                                                            topLayout = (ConstraintLayout) view;
                                                            // Keeps only six of the found views in the binding.
                                                            // The flow, the expression image, the stars and the
                                                            // bottom text are checked for presence only, and the
                                                            // stars are fetched again in onViewCreated.
                                                            this.binding = new RateDialogBinding(topLayout, rate, mainLayout, cancel, rateImg, rateText);
                                                            return topLayout;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        final String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Applies the full-screen dialog style.
     */
    @Override public final int getTheme() {
        return R.style.FullScreenDialog;
    }

    @Override public final void onViewCreated(View view, Bundle saved) {
        int starDuration = 0;
        // Sets the window's enter and exit animations from the fade style.
        requireDialog().getWindow().setWindowAnimations(R.style.DialogFadeAnimation);
        binding.btRate.setOnClickListener(this);
        binding.ivCancelRate.setOnClickListener(this);
        for (int id: starIds) {
            starViews.add(view.findViewById(id));
        }

        for (AppCompatImageView star: starViews) {
            star.setOnClickListener(this);
        }

        // Each star gets its own pulse set. play is called once per set with no ordering between
        // them, so all sets start together with the outer set, and their own start delays stagger
        // them.
        AnimatorSet resetAnimatorSet = new AnimatorSet();
        Interpolator interpolator = new OvershootInterpolator();
        for (AppCompatImageView star: starViews) {
            // The delay is cumulative: 200, 400, 600, 800 and 1000 ms for stars one to five. The
            // duration of 1800 minus the delay makes every star finish at 1800 ms, so later stars
            // pulse faster, from 1600 ms down to 800 ms.
            starDuration += 200;
            // Scales down to 0.6, then back up through 0.7, 0.8 and 0.9 to 1, and holds at 1 for
            // the last keyframe.
            ObjectAnimator xAnimator = ObjectAnimator.ofFloat(star, View.SCALE_X, 1f, 0.6f, 0.7f, 0.8f, 0.9f, 1f, 1f);
            ObjectAnimator yAnimator = ObjectAnimator.ofFloat(star, View.SCALE_Y, 1f, 0.6f, 0.7f, 0.8f, 0.9f, 1f, 1f);

            // Creates one flag per star, shared by that star's update listener and its end
            // listener.
            AtomicBoolean isAnimated = new AtomicBoolean();
            xAnimator.addUpdateListener(new StarAnimationUpdateListener(isAnimated, star));
            AnimatorSet starAnimatorSet = new AnimatorSet();
            starAnimatorSet.setStartDelay(starDuration);
            starAnimatorSet.setDuration(1800L - starDuration);
            starAnimatorSet.playTogether(xAnimator, yAnimator);
            starAnimatorSet.addListener(new AnimationFlagResetListener(isAnimated));
            resetAnimatorSet.play(starAnimatorSet);
        }
        // The interpolator set on the outer set applies to each child animation, so every pulse
        // overshoots.
        resetAnimatorSet.addListener(new StarResetAnimatorListener(this));
        resetAnimatorSet.setInterpolator(interpolator);
        resetAnimatorSet.start();
    }

    /**
     * The rate button opens the store page or a feedback email, then closes the dialog, and the
     * cancel icon closes the dialog. Any other id is treated as a star, since the stars are the
     * only other views given this listener.
     */
    @Override public final void onClick(View view) { int id;
        if ((id = view.getId()) == R.id.btRate) {
            // selectedRating 0 or 1 (one or two stars) takes the feedback branch; -1 and 2 to 4 go
            // to the store.
            if (selectedRating < 0 || selectedRating >= 2) {
                Context context = requireContext();
                String packageName = requireActivity().getPackageName();
                try {
                    // Tries the market: scheme first. If no activity handles it, this retries with
                    // the web store page, and only a second failure shows a toast.
                    context.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + packageName)));
                } catch (Exception e) {
                    try {
                        context.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    } catch (Exception e1) {
                        BrowserUtils.showToastText(context, "No apps to open url");
                    }
                }
            }
            else {
                final Context context = requireContext();
                try {
                    String subject = String.format("Feedback for %s", context.getString(R.string.app_name));
                    String email = context.getString(R.string.developer_email);
                    // SENDTO with a mailto: URI limits the chooser to email apps; the recipient
                    // and subject go in as extras.
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{email});
                    intent.putExtra("android.intent.extra.SUBJECT", subject);
                    context.startActivity(Intent.createChooser(intent, "Choose email client"));
                } catch (Exception e) {
                    BrowserUtils.showToastText(context, "No apps to open url");
                }
            }
            // Runs after either branch, even when no app could be opened.
            dismissInternal(false, false);
        }
        else if (id == R.id.ivCancelRate) {
            dismissInternal(false, false);
        }
        else {
            ConstraintLayout root;
            final Transition changeBounds;
            (changeBounds = new ChangeBounds()).setDuration(70);
            // Started before the images and text change, so the container's resulting layout
            // change animates over 70 ms.
            TransitionManager.beginDelayedTransition((root = binding.clRateContainer), changeBounds);
            // starIds holds distinct ids, so this is the tapped star's zero-based position.
            int rating = starIds.lastIndexOf(id);
            // Tapping the first star again while only it is selected clears the rating: the star
            // empties, the intro image and prompt return, and rating becomes -1.
            if (selectedRating == 0 && rating == 0) {
                starViews.get(0).setImageResource(R.drawable.ic_star_unfilled);
                binding.ivRateImg.setImageResource(R.drawable.ic_rate_intro);
                binding.tvRateText.setText(R.string.rate_message);
                rating = -1;
            }
            else {
                // Fills the stars up to and including the tapped one. Tapping star 3 gives rating
                // 2, so stars 0 to 2 fill while 3 and 4 stay empty.
                int i = 0;
                for (AppCompatImageView star: starViews) {
                    if (rating >= i) {
                        star.setImageResource(R.drawable.ic_star_filled);
                    }
                    else {
                        star.setImageResource(R.drawable.ic_star_unfilled);
                    }
                    ++i;
                }

                // Uses the rating as a position into both the key set, for the face drawable, and
                // the values, for the message id. Rating 3, for example, takes the fourth key and
                // the fourth value in iteration order.
                binding.ivRateImg.setImageResource(CollectionsKt.elementAt(ratingLabels.s.keySet(), rating));
                TextView rateText = binding.tvRateText;
                // Lazily creates the values view of the multimap
                s8.ImmutableMultimap.Values values = ratingLabels.r;
                if (values == null) {
                    values = new s8.ImmutableMultimap.Values<>(ratingLabels);
                    ratingLabels.r = values;
                }
                rateText.setText(((Integer) CollectionsKt.elementAt(values, rating)).intValue());
            }
            // Stored for the rate button, which reads it to choose between the store and the
            // email.
            selectedRating = rating;
        }
    }


}
