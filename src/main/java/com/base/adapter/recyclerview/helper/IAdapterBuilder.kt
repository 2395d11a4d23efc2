package com.base.adapter.recyclerview.helper

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.base.adapter.recyclerview.adapter.IExpandableAdapter
import com.base.adapter.recyclerview.adapter.ILiveDataAdapter
import com.base.adapter.recyclerview.adapter.ISelectionAdapter
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.entities.Injection
import com.base.adapter.recyclerview.entities.ModeExpandable
import com.base.adapter.recyclerview.entities.ModeSelection
import com.base.adapter.recyclerview.entities.TypeAdapter
import com.base.adapter.recyclerview.listener.OnItemDragListener
import com.base.adapter.recyclerview.listener.OnItemExpandableListener
import com.base.adapter.recyclerview.listener.OnItemSwipeListener
import com.base.adapter.recyclerview.listener.OnLoadMoreListener
import com.base.adapter.recyclerview.listener.OnViewHolderListener
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.INormalViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.extensions.createBinding
import com.base.listener.OnItemRecyclerViewListener
import com.base.livedata.ILiveData
import java.lang.reflect.Type

/**
 * builder adapter
 */
class IAdapterBuilder {
    /**
     * item layout
     */
    val creators = hashMapOf<Type, ICreator>()

    /**
     * default view
     */
    var defaultCreator: ICreator? = null

    /**
     * attachTo assigns this value, null included, to every RecyclerView passed to it.
     */
    private var layoutManager: RecyclerView.LayoutManager? = null

    /**
     * item drag
     */
    private var onDragLister: OnItemDragListener? = null

    /**
     * item swipe
     */
    private var onSwipeListener: OnItemSwipeListener? = null

    /**
     * is enable swipe and drag
     */
    private var enableDragSwipe = false

    /**
     * is enable long press to drag and swipe
     */
    private var enableLongPressDragSwiped = false

    /**
     * item decoration
     */
    private val itemDecorations = mutableListOf<RecyclerView.ItemDecoration>()

    /**
     * onItemListener
     */
    private var onItemListener: OnItemRecyclerViewListener? = null

    /**
     * onItemTouchListener
     */
    private var onItemTouchListener: OnItemRecyclerViewListener? = null

    /**
     * onMoreListener
     */
    private var onMoreListener: OnLoadMoreListener? = null

    /**
     * live data preview
     */
    private var previewLiveDataList: LiveData<*>? = null

    /**
     * data preview
     */
    private var previewNormalDataList: List<*>? = null

    /**
     * custom animation
     */
    private var customAnimRes = -1

    /**
     * mode selection
     */
    private var modeSelection = ModeSelection.IDE

    /**
     * view id register to enable selection
     */
    private var idViewSelect = -1

    /**
     * mode expandable
     */
    private var modeExpandAble = ModeExpandable.IDE

    /**
     * is enable click item to select
     */
    private var enableClickToSelection = false

    /**
     * is enable long press item to show selection
     */
    private var enableLongPressShowSelection = false

    /**
     * is enable click item to expand
     */
    private var enableClickToExpandable = false

    /**
     * id of the expandable recyclerview
     */
    private var expandableRecyclerViewId = -1

    /**
     * builder of recyclerview expandable
     */
    private var expandableAdapterBuilder: IAdapterBuilder? = null

    /**
     * listener item expandable
     */
    private var onItemExpandableListener: OnItemExpandableListener? = null

    /**
     * viewHolder listener data
     */
    private var onViewHolderListener: OnViewHolderListener? = null

    /**
     * type adapter
     */
    private var typeAdapter = TypeAdapter.NORMAL

    /**
     * enable swipe an drag
     */
    fun enableDragSwipe(enableLongPressDragSwiped: Boolean = true): IAdapterBuilder {
        // Long press starts drag and swipe unless false is passed. Swipe is only turned on in the
        // helper when a swipe listener is set.
        this.enableDragSwipe = true
        this.enableLongPressDragSwiped = enableLongPressDragSwiped
        return this
    }

    /**
     * add onItemListener to RecyclerView
     * @see OnItemRecyclerViewListener
     */
    fun addItemListener(listener: OnItemRecyclerViewListener): IAdapterBuilder {
        // Only one listener is kept, so a later call replaces an earlier one. attachTo hands it to
        // the adapter rather than to the RecyclerView.
        this.onItemListener = listener
        return this
    }

    /**
     * add onItemTouchListener to RecyclerView
     * @see OnItemRecyclerViewListener
     */
    fun addItemTouchListener(listener: OnItemRecyclerViewListener): IAdapterBuilder {
        // At attach time this listener is wrapped in ItemClickListenerHelper and added to each
        // RecyclerView. It runs alongside any selection or expand click helpers.
        this.onItemTouchListener = listener
        return this
    }

    /**
     * set layout manager
     * @see RecyclerView.LayoutManager
     */
    fun addLayoutManager(manager: RecyclerView.LayoutManager): IAdapterBuilder {
        this.layoutManager = manager
        return this
    }

    /**
     * add decoration to RecyclerView
     */
    fun addItemDecoration(item: RecyclerView.ItemDecoration): IAdapterBuilder {
        // Decorations accumulate and are added to each RecyclerView in the order they were
        // registered.
        this.itemDecorations.add(item)
        return this
    }

    /**
     * add more listener
     * @see OnLoadMoreListener
     */
    fun addMoreListener(listener: OnLoadMoreListener): IAdapterBuilder {
        this.onMoreListener = listener
        return this
    }

    /**
     * add listener to drag
     * @see OnItemDragListener
     */
    fun addDrag(listener: OnItemDragListener): IAdapterBuilder {
        this.onDragLister = listener
        return this
    }

    /**
     * add listener to swipe
     * @see OnItemSwipeListener
     */
    fun addSwiped(listener: OnItemSwipeListener): IAdapterBuilder {
        this.onSwipeListener = listener
        return this
    }

    /**
     * add data preview
     */
    fun <T> addPreviewNormalData(list: List<T>): IAdapterBuilder {
        // The list is kept by reference and only applied at the end of attachTo, after the adapter
        // is set on the views.
        this.previewNormalDataList = list
        return this
    }

    /**
     * add live data preview
     */
    fun <T> addPreviewLiveData(liveData: LiveData<List<T>>): IAdapterBuilder {
        // This is observed with the lifecycle owner passed to attachTo. It is applied before any
        // normal preview list.
        this.previewLiveDataList = liveData
        return this
    }

    /**
     * set custom animation when drag/swipe recyclerview
     */
    fun setCustomAnimationDrag(res: Int): IAdapterBuilder {
        // -1 means no custom animation was set.
        this.customAnimRes = res
        return this
    }

    /**
     * set ViewHolderListener to adapter
     */
    fun setViewHolderListener(listener: OnViewHolderListener): IAdapterBuilder {
        this.onViewHolderListener = listener
        return this
    }

    /**
     * set default creator recyclerview
     * @param layoutRes layout resource id of Item recyclerview
     */
    inline fun <reified R> default(@LayoutRes layoutRes: Int): IAdapterBuilder {
        this.defaultCreator = object:ICreator {
            override fun <R1 : Any> create(parent: ViewGroup, listener: OnItemRecyclerViewListener?): IViewHolder<R1> {
                // The layout is inflated through createBinding, and the item listener is passed to
                // the holder.
                return IBindingViewHolder<R1>(parent.createBinding(layoutRes), listener)
            }
        }
        return this
    }

    /**
     * set default creator recyclerview
     * @param layoutRes layout resource id of Item recyclerview
     * @param injection injection data of a single item recyclerview
     */
    inline fun <reified R> default(@LayoutRes layoutRes: Int, injection: Injection): IAdapterBuilder {
        this.defaultCreator = object:ICreator {
            override fun <R1 : Any> create(parent: ViewGroup, listener: OnItemRecyclerViewListener?): IViewHolder<R1> {
                return object: INormalViewHolder<R1>(parent, layoutRes) {
                    override fun bindData(holder: IViewHolder<R1>,
                                          data: R1, idViews: MutableList<Int>?, loadingLiveData: ILiveData<Boolean>?,
                                          status: MutableMap<Int, Boolean>?,
                                          payload: Bundle?) {
                        // Binding of every item is delegated to the injection, together with the
                        // item listener captured at create time.
                        injection.inject(holder, data, idViews, loadingLiveData,
                                status,
                                listener,
                                payload)

                    }
                }
            }
        }
        return this
    }

    /**
     * set creator recyclerview
     * @param layoutRes layout resource id of Item recyclerview
     * @param injection injection data of a single item recyclerview
     */
    inline fun <reified R : Any> register(@LayoutRes layoutRes: Int, injection: Injection): IAdapterBuilder {
        // The creator is keyed by the exact class R. Registering the same class again replaces the
        // earlier creator.
        this.creators[R::class.java] = object : ICreator {
            override fun <R1 : Any> create(parent: ViewGroup, listener: OnItemRecyclerViewListener?): IViewHolder<R1> {
                return object: INormalViewHolder<R1>(parent, layoutRes) {
                    override fun bindData(holder: IViewHolder<R1>,
                                          data: R1, idViews: MutableList<Int>?, loadingLiveData: ILiveData<Boolean>?,
                                          status: MutableMap<Int, Boolean>?,
                                          payload: Bundle?) {
                        injection.inject(holder, data, idViews, loadingLiveData,
                                status,
                                listener,
                                payload)

                    }
                }
            }
        }
        return this
    }

    /**
     * set creator recyclerview
     * @param layoutRes layout resource id of Item recyclerview
     */
    inline fun <reified R : Any> register(@LayoutRes layoutRes: Int): IAdapterBuilder {
        this.creators[R::class.java] = object : ICreator {
            override fun <R1 : Any> create(parent: ViewGroup, listener: OnItemRecyclerViewListener?): IViewHolder<R1> {
                return IBindingViewHolder<R1>(parent.createBinding(layoutRes), listener)
            }
        }
        return this
    }

    /**
     * set enable mode selection and select mode
     */
    fun setModeSelection(mode: ModeSelection): IAdapterBuilder {
        // setModeSelection and setModeExpandable both overwrite typeAdapter. The last call decides
        // which adapter attachTo builds.
        this.typeAdapter = TypeAdapter.SELECTION
        this.modeSelection = mode
        return this
    }

    /**
     * set enable and select mode expand item
     */
    fun setModeExpandable(mode: ModeExpandable): IAdapterBuilder {
        this.typeAdapter = TypeAdapter.EXPANDABLE
        this.modeExpandAble = mode
        return this
    }

    /**
     * enable click to mode selection
     */
    fun enableClickToSelection(): IAdapterBuilder {
        // Click to select and long press to show selection exclude each other, and the last call
        // wins.
        this.enableClickToSelection = true
        this.enableLongPressShowSelection = false
        return this
    }

    /**
     * enable long press to show select modeSelection
     * @param resView resource view id priority when long press to select
     */
    fun enableLongPressToShowSelection(@IdRes resView: Int): IAdapterBuilder {
        // -1 stays in idViewSelect until this is called.
        this.idViewSelect = resView
        this.enableLongPressShowSelection = true
        this.enableClickToSelection = false
        return this
    }

    /**
     * enable click to mode expandable
     * @see com.base.adapter.recyclerview.adapter.IExpandableAdapter
     */
    fun enableClickToExpandable(): IAdapterBuilder {
        // This only has an effect when the built adapter is an IExpandableAdapter, that is, after
        // setModeExpandable.
        this.enableClickToExpandable = true
        return this
    }

    /**
     * set expandable recyclerview
     */
    fun setExpandableRecyclerView(@IdRes resId: Int, adapterBuilder: IAdapterBuilder, listener: OnItemExpandableListener): IAdapterBuilder {
        this.expandableRecyclerViewId = resId
        this.expandableAdapterBuilder = adapterBuilder
        this.onItemExpandableListener = listener
        return this
    }

    /**
     * attach an lifecycle owner and recyclerview
     */
    fun <T> attachTo(lifecycleOwner: LifecycleOwner?, vararg recyclerView: RecyclerView): ILiveDataAdapter<T> {
        val iLiveDataAdapter: ILiveDataAdapter<T>
        // The adapter class follows typeAdapter. Creators are copied into it with putAll, so
        // registrations made after attachTo do not reach this adapter.
        when (typeAdapter) {
            TypeAdapter.SELECTION  -> {
                iLiveDataAdapter = ISelectionAdapter<T>().apply {
                    // register creators
                    this.mCreator.putAll(this@IAdapterBuilder.creators)
                    this.mDefaultCreator = this@IAdapterBuilder.defaultCreator

                    // set mode selection
                    this@apply.modeSelection = this@IAdapterBuilder.modeSelection

                    this.mOnItemListener = this@IAdapterBuilder.onItemListener
                }
            }
            TypeAdapter.EXPANDABLE -> {
                iLiveDataAdapter = IExpandableAdapter<T>().apply {
                    // register creators
                    this.mCreator.putAll(this@IAdapterBuilder.creators)
                    this.mDefaultCreator = this@IAdapterBuilder.defaultCreator

                    // set mode expandable
                    this.modeExpandable = this@IAdapterBuilder.modeExpandAble
                    this.mOnItemListener = this@IAdapterBuilder.onItemListener
                }
            }
            else -> {
                iLiveDataAdapter = ILiveDataAdapter<T>().apply {
                    // register creators
                    this.mCreator.putAll(this@IAdapterBuilder.creators)
                    this.mDefaultCreator = this@IAdapterBuilder.defaultCreator

                    this.mOnItemListener = this@IAdapterBuilder.onItemListener
                }
            }
        }
        // bind ViewHolderListener to adapter
        iLiveDataAdapter.viewHolderListener = onViewHolderListener

        // Every RecyclerView passed in shares the same adapter instance and gets the same
        // listeners and decorations.
        recyclerView.forEach { view ->
            view.apply {
                this.layoutManager = this@IAdapterBuilder.layoutManager

                // The adapter is set before the touch helpers are added, and the helpers read its
                // positions.
                this.adapter = iLiveDataAdapter

                // Calling attachTo twice on the same view adds a second ItemTouchHelper and
                // duplicate listeners and decorations.
                this.setDragSwipeListener()

                // add onItemTouchListener to RecyclerView
                this.setItemListener()

                // add click to select modeSelection for recyclerview
                this.setClickToSelection(iLiveDataAdapter)

                // add click to expand for recyclerview
                this.setClickToExpandable(iLiveDataAdapter)

                // add item decoration to view
                this.setItemDecoration()

                // when recyclerView detach window
                this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    // Reattaching to the window does not restore the adapter cleared on detach.
                    override fun onViewAttachedToWindow(v: View) = Unit

                    /**
                     * when detached from window, clear the adapter
                     */
                    override fun onViewDetachedFromWindow(v: View) {
                        (v as? RecyclerView)?.adapter = null
                    }

                })
            }
        }

        // preview live data when it is set
        if (previewLiveDataList != null) {
            // The preview data is applied only after the views are attached. If both previews are
            // set, the live data is applied first.
            iLiveDataAdapter.setLiveDataOriginal(
                lifecycleOwner,
                previewLiveDataList!! as LiveData<List<T>>
            )
        }

        // preview data when it is set
        if (previewNormalDataList != null) {
            iLiveDataAdapter.updatePreviewData(previewNormalDataList!! as List<T>)
        }

        // The caller gets the adapter to feed data into later.
        return iLiveDataAdapter
    }

    /**
     * set click to selection
     */
    private fun RecyclerView.setClickToSelection(adapter: ILiveDataAdapter<*>) {
        // This does nothing unless setModeSelection was called, because only then is the adapter
        // an ISelectionAdapter.
        if (enableClickToSelection && adapter is ISelectionAdapter<*>) {
            this.addOnItemTouchListener(ItemClickListenerHelper(this, object : OnItemRecyclerViewListener {
                override fun onItemClick(holder: RecyclerView.ViewHolder, viewType: Int) {
                    // The viewType argument holds the adapter position supplied by
                    // ItemClickListenerHelper. Selection changes before the item listener is told.
                    adapter.changeSelect(viewType)

                    adapter.mOnItemListener?.onItemClick(
                        holder,
                        viewType
                    )
                }
            }))
        }
    }

    /**
     * set click to expand
     */
    private fun RecyclerView.setClickToExpandable(adapter: ILiveDataAdapter<*>) {
        // The second argument is the adapter position, not a view type.
        if (enableClickToExpandable && adapter is IExpandableAdapter<*>)
            this.addOnItemTouchListener(ItemClickListenerHelper(this, object : OnItemRecyclerViewListener {
                override fun onItemClick(holder: RecyclerView.ViewHolder, viewType: Int) {
                    adapter.expandItem(viewType)
                }
            }))
    }

    /**
     * set drag and swipe view
     */
    private fun RecyclerView.setDragSwipeListener() {
        // onSwipeListener != null is passed as the swipe-enabled flag, so without a swipe listener
        // only drag is active.
        if (enableDragSwipe) {
            ItemTouchHelper(
                ItemDragSwipedHelper(
                    onDragLister,
                    onSwipeListener,
                    enableLongPressDragSwiped,
                    onSwipeListener != null,
                    customAnimRes
                )
            ).attachToRecyclerView(this)
        }
    }

    /**
     * add ItemDecoration to recyclerView
     */
    private fun RecyclerView.setItemDecoration() {
        // Decorations are added in registration order.
        this@IAdapterBuilder.itemDecorations.forEach {
            this.addItemDecoration(
                it
            )
        }
    }

    /**
     * set an listener when recyclerview touch
     */
    private fun RecyclerView.setItemListener() {
        // Without a touch listener, no extra ItemClickListenerHelper is added.
        if (onItemTouchListener != null) {
            this.addOnItemTouchListener(ItemClickListenerHelper(this, onItemTouchListener!!))
        }
    }

}
