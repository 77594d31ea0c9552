/*
 * Cached lookups and edits of parameter groups, with ParamService doing the work on each group's
 * parameters. Group results are cached in the ParamGroup cache. Saving a group clears that cache
 * and both Param caches, because renaming a group's code rewrites the paramGroupCode of every
 * Param that used the old code.
 */
package com.bravaza.base.service;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.bravaza.base.entity.Param;
import com.bravaza.base.entity.ParamGroup;
import com.bravaza.core.ht.HT;
import com.bravaza.core.ht.pojo.QP;

import java.util.List;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheConfig;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.CachePut;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.cache.annotation.Caching;
import org.springframework.stereotype.Service;

@Service
//声明缓存策略
@CacheConfig(cacheNames = ParamGroupService.CACHE_KEY)
public class ParamGroupService {

	/**
	 * 缓存名称
	 */
	public static final String CACHE_KEY = "ParamGroup";

	@Autowired
	private ParamService paramService;

	@Autowired
	private HT ht;

	/**
	 * <p>
	 * 查询所有数据
	 * </p>
	 *
	 * @return
	 */
	@Cacheable
	public List<ParamGroup> findAll() {
		return ht.findByHql("from ParamGroup");
	}

	/**
	 * <p>
	 * 列表查询
	 * </p>
	 *
	 * @param domain
	 * @return
	 */
	@Cacheable
	public List<ParamGroup> list(ParamGroup domain) {
		QP qp = new QP("ParamGroup o");
		// "a,b" queries code IN (a, b); a single or blank code goes to an equality filter.
		if (StrUtil.isNotBlank(domain.getCode()) && domain.getCode().contains(",")) {
			qp.in("o.code", StrUtil.split(domain.getCode(), ','));
		} else {
			qp.eq("o.code", domain.getCode());
		}
		qp.like("o.label", domain.getLabel());
		qp.desc("o.id");
		return ht.search(qp);
	}

	/**
	 * <p>
	 * 根据id查询
	 * </p>
	 *
	 * @param id
	 * @return
	 */
	@Cacheable( key = "#id" )
	public ParamGroup getById(String id) {
		return ht.get(ParamGroup.class, id);
	}

	/**
	 * <p>
	 * 保存数据
	 * </p>
	 *
	 * @param t
	 * @return
	 */
	@Caching( evict = { @CacheEvict( allEntries = true ), @CacheEvict( value = ParamService.CACHE_KEY, allEntries = true ),@CacheEvict( value = ParamService.CACHE_KEY_LIST, allEntries = true ) }, put = { @CachePut( key = "#result.id" ) } )
	@Transactional( rollbackOn = Exception.class )
	public ParamGroup save(ParamGroup t) {
		if (StrUtil.isNotBlank(t.getId())) {
			// Called through this, so the cache proxy is bypassed and the row is read directly.
			ParamGroup old = this.getById(t.getId());
			Param p = new Param();
			p.setParamGroupCode(old.getCode());
			// Finds every parameter still pointing at the old code, e.g. "color" before a rename
			// to "colour".
			List<Param> paramList = paramService.search(p);
			if (CollectionUtil.isNotEmpty(paramList)) {
				for (Param param : paramList) {
					param.setParamGroupCode(t.getCode());
					paramService.save(param);
				}
			}
			// Copies the submitted fields onto the loaded entity, which is then updated; the
			// method returns t, whose id keys the cache put.
			BeanUtil.copyProperties(t, old);
			ht.update(old);
		} else {
			ht.save(t);
		}
		return t;
	}

	/**
	 * <p>
	 * 删除数据
	 * </p>
	 *
	 * @param id
	 */
	@Caching( evict = { @CacheEvict( allEntries = true ) } )
	@Transactional( rollbackOn = Exception.class )
	public void delete(String id) {
		// Only the group cache is evicted; parameters carrying this group's code are left as they
		// are.
		ht.delete(ParamGroup.class, id);
	}
}
