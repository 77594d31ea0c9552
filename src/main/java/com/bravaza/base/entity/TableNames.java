/*
 * Keeps each entity's table name as a constant used in its @Table annotation.
 */
package com.bravaza.base.entity;

public interface TableNames {
    String fileManage = "t_file_manage";
    String param = "t_param";
    String paramGroup = "t_param_group";

    String dict = "t_dict";

    String smsRecord = "t_sms_record";
}
