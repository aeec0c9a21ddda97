/*
 * Binds a mixed list of section headers and subscription rows to a RecyclerView. The two create
 * methods give SectionAdapter a holder for each row kind, and each holder's bind fills text views
 * from its row object: headers show the subscription type title, and items show the name and
 * expiration date.
 */
package fr.torrolix.izneo.ui.my_subscription.subscriptions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.ui.adapter.SectionAdapter;

import java.util.List;

public class MySubscriptionsAdapter extends SectionAdapter<MySubscriptionsAdapter.ItemViewHolder, MySubscriptionsAdapter.HeaderViewHolder> {

    /**
     * The list goes to SectionAdapter unchanged. Its header entries must be MySubscriptionHeader
     * and its item entries MySubscriptionItem, the types the holders' bind methods take.
     */
    public MySubscriptionsAdapter(List<SectionAdapterItem> itemList) {
        super(itemList);
    }

    @Override
    protected MySubscriptionsAdapter.HeaderViewHolder createHeaderHolder(ViewGroup parent) {
        // Inflated against the parent for its layout params, but the row is not attached here. The
        // RecyclerView attaches it later.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.subscription_header_item, parent, false);
        return new HeaderViewHolder(itemView);
    }

    @Override
    protected ItemViewHolder createItemHolder(ViewGroup parent) {
        // Same inflation as the header, using the item row layout.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.subscription_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    public static class ItemViewHolder extends SectionAdapter.ViewHolder<MySubscriptionItem> {

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Both text views are looked up again on every bind rather than cached in the holder.
         */
        @Override
        public void bind(MySubscriptionItem item) {
            ((TextView) itemView.findViewById(R.id.subscription_name)).setText(item.getName());
            ((TextView) itemView.findViewById(R.id.subscription_expiration)).setText(item.getExpirationDate());
        }

    }

    public static class HeaderViewHolder extends SectionAdapter.ViewHolder<MySubscriptionHeader> {

        HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * The title needs a Context, taken from the row's own view, because the header stores only
         * the type.
         */
        @Override
        public void bind(MySubscriptionHeader item) {
            ((TextView) itemView.findViewById(R.id.header_name)).setText(item.getName(itemView.getContext()));
        }

    }

}
