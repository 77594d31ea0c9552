/*
 * Persists metadata about an uploaded file in t_file_manage; Lombok supplies accessors plus empty
 * and all-field constructors.
 */
package com.bravaza.base.entity;

import com.bravaza.core.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@ApiModel("文件管理")
@Entity
@Table(name = TableNames.fileManage)
@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
public class FileManage extends BaseEntity {


    @ApiModelProperty("文件名")
    private String fileName;

    @ApiModelProperty("访问地址")
    private String url;

    @ApiModelProperty("原始名")
    private String originName;

    @ApiModelProperty("扩展名")
    private String ext;

    @ApiModelProperty("磁盘路径")
    private String diskPath;

    /**
     * A primitive, so it is 0 rather than null when unset.
     */
    @ApiModelProperty("大小")
    private long size;

    /**
     * Fills only originName, ext and size; fileName, url and diskPath stay null. ext keeps the dot
     * from the last one: "a.tar.gz" gives ".gz", "README" gives "".
     */
    public FileManage(String originName, long size) {
        this.originName = originName;
        // 无扩展名的文件取空扩展名
        int dotIndex = this.originName.lastIndexOf(".");
        this.ext = dotIndex >= 0 ? this.originName.substring(dotIndex) : "";
        this.size = size;
    }
}
