/*
 * Holds an eagerly created shared instance and adds nothing to DataRepository.
 */
package com.zennora.reader.jinshu.module_novel.data.repository;

import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;

public class RankMaleRepository extends DataRepository {

    public static final RankMaleRepository instance = new RankMaleRepository();

}
