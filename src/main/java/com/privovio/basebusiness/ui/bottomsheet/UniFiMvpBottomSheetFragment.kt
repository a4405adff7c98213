package com.privovio.basebusiness.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privovio.library.BaseActivity
import com.privovio.library.IPresenter
import com.privovio.library.lifecycle.FragmentLifecycleable
import com.privovio.library.ui.bottomsheet.RoundedBottomSheetDialogFragment
import com.trello.rxlifecycle3.android.FragmentEvent
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/**
 * A bottom sheet screen driven by a presenter: the subclass names its layout and injects itself
 * (which sets [presenter]); the presenter is created with the view and destroyed with it. Its lifecycle
 * events are published for the presenter's streams bound to it (RxLifecycleUtils.bindUntilFragmentDestroy).
 */
abstract class UniFiMvpBottomSheetFragment<P : IPresenter> : RoundedBottomSheetDialogFragment(), FragmentLifecycleable {

    private val lifecycleSubject = BehaviorSubject.create<FragmentEvent>()

    override fun provideLifecycleSubject(): Subject<FragmentEvent> = lifecycleSubject

    lateinit var presenter: P

    /**
     * The hosting activity; throws when the sheet is not attached to a BaseActivity.
     */
    val baseActivity: BaseActivity
        get() = requireActivity() as BaseActivity

    abstract fun initContentView(): Int

    abstract fun initInjector()

    override fun onCreate(savedInstanceState: Bundle?) {
        initInjector()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(initContentView(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onCreate()
    }

    override fun onDestroyView() {
        presenter.onDestroy()
        super.onDestroyView()
    }
}
