/*
 * Turns each visitor parameter into the repository's add-visitor observable, with errorCheck
 * applied, so it can serve as the mapping function of an Rx flatMap step.
 */
package com.privovio.user.ui.visitor.add

import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.data.models.JsonResult
import com.privovio.data.models.visitor.AddOrUpdateVisitorParam
import com.privovio.data.models.visitor.Visitor
import io.reactivex.ObservableSource

internal class AddVisitorErrorCheckMapper(private val viewModel: VisitorAddViewModel) :
    (AddOrUpdateVisitorParam) -> ObservableSource<out JsonResult<Visitor>> {
    override fun invoke(visitorParam: AddOrUpdateVisitorParam): ObservableSource<out JsonResult<Visitor>> {
        return viewModel.visitorRepository.addVisitor(visitorParam).errorCheck()
    }
}
