/*
 * Abstract binding for the select-size dialog, which offers a choice of export size and export
 * format. Its constructor receives two text fields, the size layout, the format radio group, the
 * two format radio buttons and a RecyclerView. Only radioJpeg and radioPng are kept as public
 * fields, and the subclass sets their labels. The dialog field is held for the subclass's click
 * handling.
 */
package app.typographic.typographic.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.edit_helper.dialogs.SelectSizeDialog;

import com.base.view.edittextview.IEditText;

public abstract class DialogSelectSizeBinding extends ViewDataBinding {

    public DialogSelectSizeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , IEditText editTextFirst
            , IEditText editTextSecond
            , LinearLayout layoutExportSize
            , RadioGroup radioExportFormat
            , RadioButton radioJpeg
            , RadioButton radioPng
            , RecyclerView rvSelectSize
    ) {
        // Of the views passed in, only the two radio buttons are assigned to fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.radioJpeg = radioJpeg;
        this.radioPng = radioPng;
    }

    /**
     * Set through the subclass's setDialog; its clicker calls onCloseClicked or confirmSelection
     * on it.
     */
    protected SelectSizeDialog dialog;

    /**
     * Receives the JPEG title from ExportMimeType during a full refresh.
     */
    @NonNull
    public final RadioButton radioJpeg;

    /**
     * Receives the PNG title from ExportMimeType during a full refresh.
     */
    @NonNull
    public final RadioButton radioPng;
}
