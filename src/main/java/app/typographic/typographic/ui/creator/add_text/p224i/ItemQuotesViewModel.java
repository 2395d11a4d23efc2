/*
 * View model that owns a single ILiveData holder for a list of Quotes.Item values.
 */
package app.typographic.typographic.ui.creator.add_text.p224i;

import app.typographic.typographic.entities.data.Quotes;

import com.base.livedata.ILiveData;
import com.base.ui.mvvm.BindViewModel;

import java.util.List;

public final class ItemQuotesViewModel extends BindViewModel {

    /**
     * Final and created along with the object, so getQuotes returns this same holder on every
     * call.
     */
    private final ILiveData<List<Quotes.Item>> quotes = new ILiveData<>();

    public final ILiveData<List<Quotes.Item>> getQuotes() {
        return this.quotes;
    }
}
