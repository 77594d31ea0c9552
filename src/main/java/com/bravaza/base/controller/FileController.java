/*
 * Hands a multipart upload and its request to FileUploadService and wraps the stored record in an
 * R response: one POST route returns just the URL, the other the whole FileManage.
 */
package com.bravaza.base.controller;

import com.bravaza.base.entity.FileManage;
import com.bravaza.base.service.FileUploadService;
import com.bravaza.core.base.BaseController;
import com.bravaza.core.model.R;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@Api(tags = "文件上传")
@RestController
@RequestMapping("file")
public class FileController extends BaseController {

    @Autowired
    private FileUploadService fileUploadService;

    /**
     * rollbackOn = Exception.class makes checked exceptions such as IOException roll the
     * transaction back too, not only runtime ones.
     */
    @Transactional(rollbackOn = Exception.class)
    @ApiOperation(value = "单文件上传-仅返回路径")
    @PostMapping("upload")
    public R upload(MultipartFile file, HttpServletRequest request) throws IOException {
        FileManage fileManage = fileUploadService.upload(file, request);
        // A null record from the service becomes a failure response instead of a null URL.
        if (null == fileManage) {
            return R.fail("上传失败！");
        }

        return R.ok(fileManage.getUrl());
    }

    @Transactional(rollbackOn = Exception.class)
    @ApiOperation(value = "单文件上传-返回详细信息")
    @PostMapping("upload/full")
    public R uploadFull(MultipartFile file, HttpServletRequest request) throws IOException {
        // Unlike upload, the service result goes out as is, with no null check.
        return R.ok(fileUploadService.upload(file, request));
    }
}
