/*
 * Saves an upload in two database steps and then writes it to disk. The new FileManage record is
 * saved first so that it gets an id. That id then forms the stored file name, the disk path and a
 * public URL, and the record is updated before the bytes are written. init runs once after
 * injection; it normalises the upload directory's separators and creates the directory.
 */
package com.bravaza.base.service;

import cn.hutool.core.util.StrUtil;

import com.bravaza.base.entity.FileManage;
import com.bravaza.core.ht.HT;

import java.io.File;
import java.io.IOException;

import javax.annotation.PostConstruct;
import javax.servlet.http.HttpServletRequest;
import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.multipart.MultipartFile;

public class DefaultFileUploadServiceImpl extends FileUploadService {

	/**
	 * Defaults to a files folder under the working directory; init later rewrites its forward
	 * slashes.
	 */
	@Value( "${app.upload-dir:${user.dir}/files}" )
	public String uploadDir;

	@Value( "${app.domain:}" )
	public String domain;

	@Autowired
	protected HT ht;

	/**
	 * <p>
	 * 上传文件
	 * </p>
	 *
	 * @param file
	 * @param request
	 * @return
	 * @throws IOException
	 */
	@Override
	@Transactional( rollbackOn = Exception.class )
	public FileManage upload(MultipartFile file, HttpServletRequest request) throws IOException {
		if (!file.isEmpty()) {
			//保存数据库
			FileManage fileManage = new FileManage(file.getOriginalFilename(), file.getSize());
			ht.save(fileManage);
			// This relies on the id assigned by the save above, so save must come first; id "abc"
			// with ext ".png" gives "abc.png".
			fileManage.setFileName(fileManage.getId() + fileManage.getExt());
			fileManage.setDiskPath(uploadDir + File.separator + fileManage.getFileName());
			fileManage.setUrl(domain + "/" + request.getContextPath() + "/files/" + fileManage.getFileName());
			fileManage.setUrl(fileManage.getUrl().replaceAll("//", "/"));
			fileManage.setUrl(fileManage.getUrl().replaceFirst(":/", "://"));
			ht.update(fileManage);
			//写入硬盘
			file.transferTo(new File(fileManage.getDiskPath()));
			return fileManage;
		}
		// An empty upload creates no record and yields null.
		return null;
	}

	@PostConstruct
	public void init() {
		uploadDir = StrUtil.replace(uploadDir, "/", File.separator);
		File f = new File(uploadDir);
		if (!f.exists()) {
			f.mkdirs();
		}
	}
}
