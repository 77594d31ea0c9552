/*
 * Abstract base for upload strategies: subclasses turn a multipart file and its request into a
 * FileManage record, with HT injected for persistence.
 */
package com.bravaza.base.service;

import com.bravaza.base.entity.FileManage;
import com.bravaza.core.ht.HT;

import java.io.IOException;

import javax.persistence.MappedSuperclass;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.multipart.MultipartFile;

@MappedSuperclass
public abstract class FileUploadService {

	@Autowired
	protected HT ht;

	public abstract FileManage upload(MultipartFile file, HttpServletRequest request) throws IOException;

}
