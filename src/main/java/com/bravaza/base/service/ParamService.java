/*
 * Cached queries and edits of system parameters (Param rows), each tied to a group by
 * paramGroupCode. Single rows sit in the Param cache keyed by id. findAll, search and searchMap
 * all share the ParamList cache, and every save or delete clears it entirely. searchMap groups
 * active rows into a JSON object of value-to-label maps, one per requested group code.
 */
package com.bravaza.base.service;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.bravaza.base.entity.Param;
import com.bravaza.core.ht.HT;
import com.bravaza.core.ht.pojo.QP;

import java.util.HashMap;
import java.util.List;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheConfig;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.CachePut;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.cache.annotation.Caching;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 系统参数
 * </p>
 *
 */
@Service
//声明缓存策略
@CacheConfig(cacheNames = ParamService.CACHE_KEY)
public class ParamService {
	/**
	 * 缓存名称
	 */
	public static final String CACHE_KEY = "Param";
	/**
	 * Holds results of findAll, search and searchMap together, each under its own argument key.
	 */
	public static final String CACHE_KEY_LIST = "ParamList";

	@Autowired
	private HT ht;

	@Cacheable( CACHE_KEY_LIST )
	public List<Param> findAll() {
		return ht.findByHql("from Param");
	}

	//缓存在 ParamList 缓存空间，unless=null==#result表示当结果为null不缓存
	@Cacheable( value = CACHE_KEY_LIST, unless = "null == #result" )
	public List<Param> search(Param domain) {
		QP qp = new QP("Param o");
		// Equality filters on label, value and group code; results run by sortIndex descending,
		// then id descending.
		qp.eq("o.label", domain.getLabel());
		qp.eq("o.value", domain.getValue());
		qp.eq("o.paramGroupCode", domain.getParamGroupCode());
		qp.desc("o.sortIndex");
		qp.desc("o.id");
		return ht.search(qp);
	}

	//缓存在 ParamList 缓存空间，unless=null==#result表示当结果为null不缓存
	@Cacheable( value = CACHE_KEY_LIST, unless = "null == #result" )
	public JSONObject searchMap(String code) {
		// "sex, status" becomes ["sex", "status"]; only rows with status 1 are read.
		List<String> codes = StrUtil.splitTrim(code, ',');
		QP qp = new QP("Param o");
		qp.in("o.paramGroupCode", codes);
		qp.eq("o.status", 1);
		qp.desc("o.sortIndex");
		qp.desc("o.id");
		List<Param> list = ht.search(qp);
		if (CollectionUtil.isNotEmpty(list)) {
			JSONObject root = new JSONObject();
			for (String s : codes) {
				// Rows arrive highest sortIndex first, and putIfAbsent keeps the first label per
				// value. Value "1" with labels A (sortIndex 5) and B (sortIndex 3) maps to A.
				root.put(s, list.stream().filter(p -> p.getParamGroupCode().equals(s)).collect(HashMap::new, (m, p) -> m.putIfAbsent(p.getValue(), p.getLabel()), HashMap::putAll));
			}
			return root;
		} else {
			// With no matching rows the result is null, which the unless condition keeps out of
			// the cache.
			return null;
		}
	}

	/**
	 * <p>
	 * 根据id取
	 * </p>
	 *
	 * @param id
	 * @return
	 */
	@Cacheable( key = "#id", unless = "null == #result" )
	public Param getById(String id) {
		return ht.get(Param.class, id);
	}

	/**
	 * <p>
	 * 保存数据
	 * </p>
	 *
	 * @param t
	 * @return
	 */
	@Caching( evict = { @CacheEvict( value = CACHE_KEY_LIST, allEntries = true ) }, put = { @CachePut( key = "#result.id" ) } )
	@Transactional( rollbackOn = Exception.class )
	public Param save(Param t) {
		// saveOrUpdate covers both insert and update; the Param entry under the result's id is
		// then replaced.
		ht.saveOrUpdate(t);
		return t;
	}

	/**
	 * <p>
	 * 删除数据
	 * </p>
	 *
	 * @param id
	 */
	@Caching( evict = {
			@CacheEvict( key = "#id" ),
			@CacheEvict( value = CACHE_KEY_LIST, allEntries = true )
	} )
	@Transactional( rollbackOn = Exception.class )
	public void delete(String id) {
		// Removes the id's cached entry and every cached list.
		ht.delete(Param.class, id);
	}
}
