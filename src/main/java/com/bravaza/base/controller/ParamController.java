/*
 * Serves parameter entries under param/, each tied to a group by paramGroupCode. Paging builds its
 * query directly through the inherited ht helper. List, batch lookup, fetch, save and delete go
 * through ParamService, and every result is wrapped in R.
 */
package com.bravaza.base.controller;

import com.alibaba.fastjson.JSONObject;
import com.bravaza.base.entity.Param;
import com.bravaza.base.service.ParamService;
import com.bravaza.core.base.BaseController;
import com.bravaza.core.ht.pojo.QP;
import com.bravaza.core.model.PageData;
import com.bravaza.core.model.PageRequest;
import com.bravaza.core.model.R;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "参数字典")
@RestController
@RequestMapping("param")
public class ParamController extends BaseController {


    @Autowired
    private ParamService service;

    @ApiOperation(value = "分页查询")
    @GetMapping("page")
    public R<PageData<Param>> page(PageRequest pageRequest, Param domain) {
        // Filters on label, value and group code taken from the bound Param, then orders by
        // sortIndex descending with id as tie-break, so equal sort values still page in a fixed
        // order.
        QP qp = new QP("Param o");
        qp.eq("o.label", domain.getLabel());
        qp.eq("o.value", domain.getValue());
        qp.eq("o.paramGroupCode", domain.getParamGroupCode());
        qp.desc("o.sortIndex");
        qp.desc("o.id");
        PageData<Param> page = ht.search(pageRequest, qp);

        return R.ok(page);
    }

    @ApiOperation(value = "列表查询")
    @GetMapping("list")
    public R<List<Param>> list(Param domain) {

        return R.ok(service.search(domain));
    }

    /**
     * codes is a comma-separated list of group codes such as "a,b"; ParamService.searchMap builds
     * the JSON object from them.
     */
    @ApiOperation(value = "参数组代码批量查询")
    @GetMapping("list/batch/map")
    public R<JSONObject> listBatch(@RequestParam @ApiParam("参数组代码，多个逗号隔开") String codes) {

        return R.ok(service.searchMap(codes));
    }


    @ApiOperation(value = "单个查询")
    @GetMapping("findOne")
    public R<Param> findOne(String id) {
        Param entity = service.getById(id);
        return R.ok(entity);
    }

    @ApiOperation(value = "保存")
    @PostMapping("save")
    public R<Param> save(Param entity) {

        // The response echoes the same object passed to save.
        service.save(entity);

        return R.ok(entity);
    }

    @ApiOperation(value = "删除")
    @PostMapping("del")
    public R del(@ApiParam("编号") @RequestParam String id) {

        // id may hold several ids separated by commas: "3,7" deletes 3 then 7, each with its own
        // service call.
        String[] ids = id.split(",");
        for (String x : ids) {
            service.delete(x);
        }
        return R.ok();
    }
}
