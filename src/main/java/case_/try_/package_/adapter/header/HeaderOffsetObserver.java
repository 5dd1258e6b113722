package case_.try_.package_.adapter.header;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.IntSupplier;

/**
 * Hands a wrapped content adapter's notifications on to the list's observer, shifted by the header
 * count at the time of each notification.
 */
public class HeaderOffsetObserver extends RecyclerView.AdapterDataObserver {

    private final RecyclerView.AdapterDataObserver observer;
    private final IntSupplier headerCount;

    public HeaderOffsetObserver(RecyclerView.AdapterDataObserver observer, IntSupplier headerCount) {
        this.observer = observer;
        this.headerCount = headerCount;
    }

    @Override
    public void onChanged() {
        observer.onChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        observer.onItemRangeChanged(positionStart + headerCount.getAsInt(), itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        observer.onItemRangeChanged(positionStart + headerCount.getAsInt(), itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        observer.onItemRangeInserted(positionStart + headerCount.getAsInt(), itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        observer.onItemRangeRemoved(positionStart + headerCount.getAsInt(), itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        observer.onItemRangeMoved(fromPosition + headerCount.getAsInt(), toPosition + headerCount.getAsInt(), itemCount);
    }
}
