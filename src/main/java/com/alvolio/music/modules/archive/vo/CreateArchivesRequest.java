/*
 * Holds the four text fields sent when creating an archive entry. The no-argument constructor
 * leaves all four null so callers can fill them one by one.
 */
package com.alvolio.music.modules.archive.vo;

import com.alvolio.music.base.BaseRequest;

public class CreateArchivesRequest extends BaseRequest {

  public String content;
  public String sub_type;
  public String tag_id;
  public String files;
  public CreateArchivesRequest() {
    super();
  }


  public CreateArchivesRequest(String content, String sub_type, String tag_id, String files) {
    super();
    this.content = content;
    this.sub_type = sub_type;
    this.tag_id = tag_id;
    this.files = files;
  }

}
