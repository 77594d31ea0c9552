/*
 * Serves list, fetch, save and delete for parameter groups under paramGroup/, delegating to
 * ParamGroupService. Groups and Params are linked only by the code string, not by a JPA relation.
 * Delete therefore asks the inherited ht helper for Params that still use the group's code before
 * removing anything.
 */
package com.bravaza.base.controller;

import com.bravaza.base.entity.ParamGroup;
import com.bravaza.base.service.ParamGroupService;
import com.bravaza.core.base.BaseController;
import com.bravaza.core.model.R;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "参数组")
@RestController
@RequestMapping("paramGroup")
public class ParamGroupController extends BaseController {


    @Autowired
    private ParamGroupService service;

    /**
     * Returns all matching groups as one List; no PageRequest is taken.
     */
    @ApiOperation(value = "分页查询")
    @GetMapping("list")
    public R<List<ParamGroup>> list(ParamGroup domain) {
        return R.ok(service.list(domain));
    }


    @ApiOperation(value = "单个查询")
    @GetMapping("findOne")
    public R<ParamGroup> findOne(String id) {
        ParamGroup entity = service.getById(id);
        return R.ok(entity);
    }

    /**
     * The response is the same object passed to save, so the client sees the state the service
     * left on it.
     */
    @ApiOperation(value = "保存")
    @PostMapping("save")
    public R<ParamGroup> save(ParamGroup entity) {

        service.save(entity);


        return R.ok(entity);
    }

    @ApiOperation(value = "删除")
    @PostMapping("del")
    public R del(String id) {

        // Deletion is refused while any Param has paramGroupCode equal to the code of the group
        // that the id names. A count above zero returns the failure before anything is deleted.
        long ct = ht.fetchCount("select count(o.id) from Param o where o.paramGroupCode = ?0", service.getById(id).getCode());
        if (ct > 0) {
            return R.fail("该字典下存在数据，请手动删除后继续！");
        }
        service.delete(id);
        return R.ok();
    }

}
