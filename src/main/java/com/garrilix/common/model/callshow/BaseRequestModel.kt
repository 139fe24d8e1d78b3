package com.garrilix.common.model.callshow

/**
 * The answer to a request whose success is all that matters (adding, deleting or setting cities).
 */
class BaseRequestModel
