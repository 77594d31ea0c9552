package com.bravaza.core.ht;

import com.bravaza.core.ht.pojo.QP;
import com.bravaza.core.model.PageData;
import com.bravaza.core.model.PageRequest;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.hibernate.Session;
import org.springframework.stereotype.Component;

/**
 * Queries and saves entities through JPA/Hibernate. HQL takes ordinal parameters ?0, ?1, ...
 * Writes join the caller's transaction.
 */
@Component
public class HT {

    @PersistenceContext
    private EntityManager em;

    public <T> List<T> search(QP qp) {
        return findByHql(qp.getHql(), qp.getParams().toArray());
    }

    /**
     * One page of the query, its total counted with the same conditions.
     */
    @SuppressWarnings("unchecked")
    public <T> PageData<T> search(PageRequest pageRequest, QP qp) {
        Object[] params = qp.getParams().toArray();
        long total = fetchCount(qp.getCountHql(), params);
        List<T> rows = query(qp.getHql(), params)
                .setFirstResult((pageRequest.getPageNo() - 1) * pageRequest.getPageSize())
                .setMaxResults(pageRequest.getPageSize())
                .getResultList();
        return new PageData<>(rows, total, pageRequest.getPageNo(), pageRequest.getPageSize());
    }

    public long fetchCount(String hql, Object... params) {
        return ((Number) query(hql, params).getSingleResult()).longValue();
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> findByHql(String hql, Object... params) {
        return query(hql, params).getResultList();
    }

    /**
     * The entity, or null when there is none with that id.
     */
    public <T> T get(Class<T> entityClass, Object id) {
        return em.find(entityClass, id);
    }

    /**
     * Inserts the entity; a generated id is set on it at once.
     */
    public void save(Object entity) {
        em.persist(entity);
    }

    public void update(Object entity) {
        em.merge(entity);
    }

    /**
     * Inserts an entity without id, updates one with an id.
     */
    public void saveOrUpdate(Object entity) {
        em.unwrap(Session.class).saveOrUpdate(entity);
    }

    public void delete(Class<?> entityClass, Object id) {
        em.remove(em.getReference(entityClass, id));
    }

    private Query query(String hql, Object... params) {
        Query query = em.createQuery(hql);
        for (int i = 0; i < params.length; i++) {
            query.setParameter(i, params[i]);
        }
        return query;
    }
}
