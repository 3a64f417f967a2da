// Stand-in for the Baijiayun download manager's com.baijiayun.download.constant.VideoDefinition (the Baijiayun SDK is
// not served): the definitions a download may take, in the caller's order of preference.
package com.baijiayun.download.constant;

public enum VideoDefinition {
    SD, HD, SHD, _720P, _1080P
}
