/*
 * Shows one contribution role as a vertical block: a label above a grid that holds one inflated
 * text view per contributor name. Each name view keeps a tag object. Once the names are added,
 * initItemClickListener makes each of them open ListActivity with its tag. Names added after that
 * call get no click handler.
 */
package fr.torrolix.izneo.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.ui.list.ListActivity;

public class ContributorFieldView extends LinearLayout {

    private TextView mContribution;
    private GridLayout mGridLayout;

    public ContributorFieldView(Context context) {
        super(context);
        init(null);
    }

    public ContributorFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ContributorFieldView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public ContributorFieldView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * The layout is inflated into this view itself, so findViewById on this view finds
     * contribution, grid_layout and separator.
     */
    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.contributor_field_view, this);
        setOrientation(VERTICAL);
        mContribution = findViewById(R.id.contribution);
        mGridLayout = findViewById(R.id.grid_layout);
    }

    public void setName(String text, Object tag) {
        // The view is inflated with a null parent, so the layout_ attributes of the XML root are
        // dropped, and addView gives it the GridLayout's default layout params.
        TextView v = ((TextView) LayoutInflater.from(getContext()).inflate(R.layout.contributor_name_textview, null));
        v.setText(text);
        v.setTag(tag);
        mGridLayout.addView(v);
    }

    public void setContribution(String text) {
        mContribution.setText(text);
    }

    public void setSeparatorVisibility(int visibility) {
        findViewById(R.id.separator).setVisibility(visibility);
    }

    /**
     * This covers only the children present at the time of the call. Calling it again replaces
     * each listener rather than adding a second one.
     */
    public void initItemClickListener() {
        int count = mGridLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            mGridLayout.getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag must be a Parcelable or null, or the cast throws ClassCastException
                    // when the name is clicked.
                    ListActivity.start(ContributorFieldView.this.getContext(), null, (Parcelable)v.getTag());
                }
            });
        }
    }

}
