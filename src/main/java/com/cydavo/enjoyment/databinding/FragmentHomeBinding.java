/*
 * Binds the home page layout, whose ScrollView root holds a quote card with like, next and share
 * controls, a greeting and title, and four summary cards for money, moods, records and wishes,
 * each with its own label, value and note texts. inflate builds the tree from fragment_home and
 * passes it to bind, which looks up all twenty-four child views in a fixed order. It either
 * returns a binding in which every reference is set, or throws naming the first view it could not
 * find. Callers reach the views through the public fields and the root through getRoot.
 */
package com.cydavo.enjoyment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavo.enjoyment.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot with its concrete ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like and next are TextViews while share is an ImageView; bind looks each one up with these
   * exact types.
   */
  @NonNull
  public final TextView btnQuoteLike;

  @NonNull
  public final TextView btnQuoteNext;

  @NonNull
  public final ImageView btnQuoteShare;

  /**
   * The four summary cards are LinearLayouts, so they can be given click listeners as whole
   * blocks.
   */
  @NonNull
  public final LinearLayout cardMoney;

  @NonNull
  public final LinearLayout cardMoods;

  @NonNull
  public final LinearLayout cardRecords;

  @NonNull
  public final LinearLayout cardWishes;

  /**
   * Container of the quote text and its three controls.
   */
  @NonNull
  public final LinearLayout quoteCard;

  @NonNull
  public final TextView textAppTitle;

  /**
   * The money group shows a balance where the other three groups show a count.
   */
  @NonNull
  public final TextView textBalance;

  @NonNull
  public final TextView textGreeting;

  /**
   * Each summary group has a label, a value and a note text, and all twelve are required by bind.
   */
  @NonNull
  public final TextView textMoneyLabel;

  @NonNull
  public final TextView textMoneyNote;

  @NonNull
  public final TextView textMoodCount;

  @NonNull
  public final TextView textMoodLabel;

  @NonNull
  public final TextView textMoodNote;

  @NonNull
  public final TextView textOverviewTitle;

  @NonNull
  public final TextView textQuote;

  @NonNull
  public final TextView textRecordCount;

  @NonNull
  public final TextView textRecordLabel;

  @NonNull
  public final TextView textRecordNote;

  @NonNull
  public final TextView textWishCount;

  @NonNull
  public final TextView textWishLabel;

  @NonNull
  public final TextView textWishNote;

  /**
   * Parameters follow the field order, which is alphabetical by view ID. Most share the type
   * TextView, so a swapped argument in bind would still compile but bind the wrong view.
   */
  private FragmentHomeBinding(@NonNull ScrollView rootView, @NonNull TextView btnQuoteLike,
      @NonNull TextView btnQuoteNext, @NonNull ImageView btnQuoteShare,
      @NonNull LinearLayout cardMoney, @NonNull LinearLayout cardMoods,
      @NonNull LinearLayout cardRecords, @NonNull LinearLayout cardWishes,
      @NonNull LinearLayout quoteCard, @NonNull TextView textAppTitle, @NonNull TextView textBalance,
      @NonNull TextView textGreeting, @NonNull TextView textMoneyLabel,
      @NonNull TextView textMoneyNote, @NonNull TextView textMoodCount,
      @NonNull TextView textMoodLabel, @NonNull TextView textMoodNote,
      @NonNull TextView textOverviewTitle, @NonNull TextView textQuote,
      @NonNull TextView textRecordCount, @NonNull TextView textRecordLabel,
      @NonNull TextView textRecordNote, @NonNull TextView textWishCount,
      @NonNull TextView textWishLabel, @NonNull TextView textWishNote) {
    this.rootView = rootView;
    this.btnQuoteLike = btnQuoteLike;
    this.btnQuoteNext = btnQuoteNext;
    this.btnQuoteShare = btnQuoteShare;
    this.cardMoney = cardMoney;
    this.cardMoods = cardMoods;
    this.cardRecords = cardRecords;
    this.cardWishes = cardWishes;
    this.quoteCard = quoteCard;
    this.textAppTitle = textAppTitle;
    this.textBalance = textBalance;
    this.textGreeting = textGreeting;
    this.textMoneyLabel = textMoneyLabel;
    this.textMoneyNote = textMoneyNote;
    this.textMoodCount = textMoodCount;
    this.textMoodLabel = textMoodLabel;
    this.textMoodNote = textMoodNote;
    this.textOverviewTitle = textOverviewTitle;
    this.textQuote = textQuote;
    this.textRecordCount = textRecordCount;
    this.textRecordLabel = textRecordLabel;
    this.textRecordNote = textRecordNote;
    this.textWishCount = textWishCount;
    this.textWishLabel = textWishLabel;
    this.textWishNote = textWishNote;
  }

  /**
   * Narrows ViewBinding's getRoot to ScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; passing parent still lets
    // its layout parameters apply.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // parent must be non-null when attachToParent is true; the root is added here, after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that cannot be found.
    int id;
    missingId: {
      // Lookups run alphabetically by ID, the same order as the constructor parameters. If both
      // btn_quote_next and text_quote are missing, only btn_quote_next is reported.
      id = R.id.btn_quote_like;
      TextView btnQuoteLike = ViewBindings.findChildViewById(rootView, id);
      if (btnQuoteLike == null) {
        break missingId;
      }

      id = R.id.btn_quote_next;
      TextView btnQuoteNext = ViewBindings.findChildViewById(rootView, id);
      if (btnQuoteNext == null) {
        break missingId;
      }

      id = R.id.btn_quote_share;
      // findChildViewById casts to the local's type, so a view with this ID that is not an
      // ImageView throws ClassCastException at the assignment, not the missing-view exception.
      ImageView btnQuoteShare = ViewBindings.findChildViewById(rootView, id);
      if (btnQuoteShare == null) {
        break missingId;
      }

      id = R.id.card_money;
      // Each card is looked up as a LinearLayout, so its layout element must be a LinearLayout or
      // a subclass of it.
      LinearLayout cardMoney = ViewBindings.findChildViewById(rootView, id);
      if (cardMoney == null) {
        break missingId;
      }

      id = R.id.card_moods;
      LinearLayout cardMoods = ViewBindings.findChildViewById(rootView, id);
      if (cardMoods == null) {
        break missingId;
      }

      id = R.id.card_records;
      LinearLayout cardRecords = ViewBindings.findChildViewById(rootView, id);
      if (cardRecords == null) {
        break missingId;
      }

      id = R.id.card_wishes;
      LinearLayout cardWishes = ViewBindings.findChildViewById(rootView, id);
      if (cardWishes == null) {
        break missingId;
      }

      id = R.id.quote_card;
      LinearLayout quoteCard = ViewBindings.findChildViewById(rootView, id);
      if (quoteCard == null) {
        break missingId;
      }

      id = R.id.text_app_title;
      TextView textAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAppTitle == null) {
        break missingId;
      }

      id = R.id.text_balance;
      // The balance text sits inside the money card, but the lookup searches all descendants of
      // the root, so nesting depth does not matter.
      TextView textBalance = ViewBindings.findChildViewById(rootView, id);
      if (textBalance == null) {
        break missingId;
      }

      id = R.id.text_greeting;
      TextView textGreeting = ViewBindings.findChildViewById(rootView, id);
      if (textGreeting == null) {
        break missingId;
      }

      id = R.id.text_money_label;
      TextView textMoneyLabel = ViewBindings.findChildViewById(rootView, id);
      if (textMoneyLabel == null) {
        break missingId;
      }

      id = R.id.text_money_note;
      TextView textMoneyNote = ViewBindings.findChildViewById(rootView, id);
      if (textMoneyNote == null) {
        break missingId;
      }

      id = R.id.text_mood_count;
      // The mood, record and wish groups repeat the same count, label and note pattern, each ID
      // checked separately.
      TextView textMoodCount = ViewBindings.findChildViewById(rootView, id);
      if (textMoodCount == null) {
        break missingId;
      }

      id = R.id.text_mood_label;
      TextView textMoodLabel = ViewBindings.findChildViewById(rootView, id);
      if (textMoodLabel == null) {
        break missingId;
      }

      id = R.id.text_mood_note;
      TextView textMoodNote = ViewBindings.findChildViewById(rootView, id);
      if (textMoodNote == null) {
        break missingId;
      }

      id = R.id.text_overview_title;
      TextView textOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textOverviewTitle == null) {
        break missingId;
      }

      id = R.id.text_quote;
      TextView textQuote = ViewBindings.findChildViewById(rootView, id);
      if (textQuote == null) {
        break missingId;
      }

      id = R.id.text_record_count;
      TextView textRecordCount = ViewBindings.findChildViewById(rootView, id);
      if (textRecordCount == null) {
        break missingId;
      }

      id = R.id.text_record_label;
      TextView textRecordLabel = ViewBindings.findChildViewById(rootView, id);
      if (textRecordLabel == null) {
        break missingId;
      }

      id = R.id.text_record_note;
      TextView textRecordNote = ViewBindings.findChildViewById(rootView, id);
      if (textRecordNote == null) {
        break missingId;
      }

      id = R.id.text_wish_count;
      TextView textWishCount = ViewBindings.findChildViewById(rootView, id);
      if (textWishCount == null) {
        break missingId;
      }

      id = R.id.text_wish_label;
      TextView textWishLabel = ViewBindings.findChildViewById(rootView, id);
      if (textWishLabel == null) {
        break missingId;
      }

      // Last lookup: a break at any earlier step skips everything after it, so reaching the
      // constructor means all twenty-four views were found.
      id = R.id.text_wish_note;
      TextView textWishNote = ViewBindings.findChildViewById(rootView, id);
      if (textWishNote == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; a different root type fails here with
      // ClassCastException even though every child was found.
      return new FragmentHomeBinding((ScrollView) rootView, btnQuoteLike, btnQuoteNext, btnQuoteShare,
          cardMoney, cardMoods, cardRecords, cardWishes, quoteCard, textAppTitle, textBalance,
          textGreeting, textMoneyLabel, textMoneyNote, textMoodCount, textMoodLabel, textMoodNote,
          textOverviewTitle, textQuote, textRecordCount, textRecordLabel, textRecordNote,
          textWishCount, textWishLabel, textWishNote);
    }
    // id holds the ID that failed, so with card_wishes absent the message ends in
    // com.cydavo.enjoyment:id/card_wishes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
