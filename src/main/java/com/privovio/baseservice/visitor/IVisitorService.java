/*
 * Declares visitor editing by id and keyword search, each returning an RxJava Observable of a
 * JsonResult.
 */
package com.privovio.baseservice.visitor;

import com.privovio.data.models.JsonResult;
import com.privovio.data.models.visitor.AddOrUpdateVisitorParam;
import com.privovio.data.models.visitor.Visitor;

import io.reactivex.Observable;

import java.util.List;

public interface IVisitorService {

    Observable<JsonResult<Visitor>> editVisitor(String visitorId, AddOrUpdateVisitorParam param);
    Observable<JsonResult<List<Visitor>>> searchVisitors(String keyWord);
}
