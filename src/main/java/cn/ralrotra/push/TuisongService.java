package cn.ralrotra.push;

import cn.ralrotra.client1798030.CheckNewService;

/** Push mode "socket": the code names no protocol, so it runs the same scheduled check as CheckNewService. */
public class TuisongService extends CheckNewService {
}
