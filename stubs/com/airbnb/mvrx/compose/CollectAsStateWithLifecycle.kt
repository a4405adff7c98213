// Stand-in for the collectAsStateWithLifecycle extension of com.airbnb.android:mavericks-compose
// 3.0.9 (the served 3.0.3 lacks it): one property of a view model's state, collected only while
// the lifecycle is at least started.
package com.airbnb.mvrx.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.withState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlin.reflect.KProperty1

@Composable
fun <VM : MavericksViewModel<S>, S : MavericksState, A> VM.collectAsStateWithLifecycle(
    prop1: KProperty1<S, A>
): State<A> {
    val flow = remember(this, prop1) { stateFlow.map { prop1.get(it) }.distinctUntilChanged() }
    return flow.collectAsStateWithLifecycle(initialValue = withState(this) { prop1.get(it) })
}
